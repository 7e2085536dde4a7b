package obrorel.belgetarama;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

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
        Class<?> sinif = Class.forName(intent.getComponent().getClassName());
        return (GirisActivity) Robolectric.buildActivity(sinif.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void acilisEkraniDonerVeGecikmedenSonraAnaEkraniAcar() throws Exception {
        GirisActivity giris = ac(IZINLER);
        assertEquals("Deniz KAYA|Sürüm 2.0.0", ((TextView) giris.findViewById(R.id.giristitle)).getText().toString());
        assertTrue((giris.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(giris.findViewById(R.id.image1).getAnimation() instanceof RotateAnimation);
        assertNull(shadowOf(giris).getLastRequestedPermission());
        assertNull(ShadowToast.getLatestToast());
        for (int i = 0; i < 100 && !giris.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(giris.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(giris).getNextStartedActivity().getComponent().getClassName());
    }
}
