/*
 * Robolectric tests drive the app's launcher activity, GirisActivity, through its splash startup,
 * its permission request, its network check and its connection-error dialog. Each test starts the
 * activity through ac, which grants a chosen set of permissions and builds whatever class the
 * launcher intent names. The permission test installs a global ActivityCompat delegate and clears
 * it in finally, so later tests see the default behaviour again.
 */
package obrorel.belgetarama;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.net.*;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GirisActivityTest {

    private static final String[] IZINLER = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    // Starts the app from its launcher intent, as Android does
    private GirisActivity ac(String... verilenIzinler) throws Exception {
        Application uygulama = RuntimeEnvironment.getApplication();
        shadowOf(uygulama).grantPermissions(verilenIzinler);
        Intent intent = uygulama.getPackageManager().getLaunchIntentForPackage(uygulama.getPackageName());
        // The class comes from the manifest's launcher entry, so if that entry names anything
        // other than GirisActivity, the cast below throws.
        Class<?> sinif = Class.forName(intent.getComponent().getClassName());
        return (GirisActivity) Robolectric.buildActivity(sinif.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void acilisEkraniDonerVeGecikmedenSonraAnaEkraniAcar() throws Exception {
        GirisActivity giris = ac(IZINLER);
        assertEquals("Deniz KAYA|Sürüm 2.0.0", ((TextView) giris.findViewById(R.id.giristitle)).getText().toString());
        assertTrue((giris.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(giris.findViewById(R.id.image1).getAnimation() instanceof RotateAnimation);
        // With all three permissions granted, startup must neither request permissions nor show a
        // toast.
        assertNull(shadowOf(giris).getLastRequestedPermission());
        assertNull(ShadowToast.getLatestToast());
        // Waits in real time, up to 100 × 100 ms = 10 s, and stops as soon as the activity starts
        // finishing.
        for (int i = 0; i < 100 && !giris.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(giris.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(giris).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void izinEksikseUcIzniBirlikteIster() throws Exception {
        final List<String> istekler = new ArrayList<>();
        // The delegate records each request as the array's text followed by the request code. It
        // returns false, so ActivityCompat still goes on with its normal request.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            public boolean requestPermissions(Activity activity, String[] izinler, int kod) {
                istekler.add(Arrays.toString(izinler) + kod);
                return false;
            }

            public boolean onActivityResult(Activity activity, int istekKodu, int sonucKodu, Intent veri) {
                return false;
            }
        });
        try {
            // Grants only the two storage permissions and leaves CAMERA missing. Even so, the
            // expected record is a single request for all three with code 1.
            ac(IZINLER[0], IZINLER[1]);
        } finally {
            ActivityCompat.setPermissionCompatDelegate(null);
        }
        assertEquals(Collections.singletonList(Arrays.toString(IZINLER) + 1), istekler);
        assertTrue(ShadowToast.showedToast("İzinleri Aktif Ediniz Lütfen"));
        // The longer toast text must not appear during startup; only the short one may.
        assertFalse(ShadowToast.showedToast("Kameradan Ve Galeriden Resim almak için İzinleri Aktif Ediniz Lütfen!"));
    }

    @Test
    public void internetKontrolAgDurumunuDenetler() throws Exception {
        GirisActivity giris = ac(IZINLER);
        // InternetKontrol is true only for an available network in state CONNECTED. No network, an
        // unavailable one, or one still CONNECTING all give false.
        ShadowConnectivityManager baglanti = shadowOf(giris.getSystemService(ConnectivityManager.class));
        baglanti.setActiveNetworkInfo(ag(true, NetworkInfo.State.CONNECTED));
        assertTrue(giris.InternetKontrol());
        baglanti.setActiveNetworkInfo(null);
        assertFalse(giris.InternetKontrol());
        baglanti.setActiveNetworkInfo(ag(false, NetworkInfo.State.CONNECTED));
        assertFalse(giris.InternetKontrol());
        baglanti.setActiveNetworkInfo(ag(true, NetworkInfo.State.CONNECTING));
        assertFalse(giris.InternetKontrol());
    }

    /**
     * Builds a Wi-Fi NetworkInfo with subtype 0 and the given availability and state.
     */
    private static NetworkInfo ag(boolean kullanilabilir, NetworkInfo.State durum) {
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, kullanilabilir, durum);
    }

    @Test
    public void baglantiHatasiGeriTusuylaKapanir() throws Exception {
        ac(IZINLER).BaglantiHatasiVer();
        AlertDialog pencere = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bağlantı Hatası", shadowOf(pencere).getTitle().toString());
        assertEquals("İnternet bağlantınızı kontrol edip tekrar deneyiniz.", shadowOf(pencere).getMessage().toString());
        assertEquals("Tamam", pencere.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Idling the main looper after the back press lets the dismissal run before isShowing is
        // checked.
        pencere.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pencere.isShowing());
    }
}
