# Before compiling: unpacks each AAR, puts its classes in target/classes, and has aapt make R.java and the resource apk
set -e
cd target
mkdir -p classes r
S=
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d
  (cd $d && jar xf ../../$a && cd ../../classes && jar xf ../$d/classes.jar)
  [ -d $d/res ] && S="$S -S $d/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coreui:android.support.coreutils:android.support.fragment:android.support.graphics.drawable \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk
