/*
 * Splash screen that shows a title with a version label, starts the Mobile Ads SDK, goes
 * fullscreen and spins an image while it checks for storage and camera permissions. When any of
 * the three is missing, onCreate asks for all three at once and records that in izinIstendi before
 * calling Giris. Giris starts a background thread that waits five seconds, opens MainActivity and
 * closes this screen, without waiting for the user to answer the permission dialog.
 * InternetKontrol and BaglantiHatasiVer are public helpers for checking the network and reporting
 * a failed connection.
 */
package obrorel.belgetarama;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

public class GirisActivity extends AppCompatActivity {

    Button reklamGoster;

    private static final String VERSION_CODE_KEY = "latest_app_version";
    private HashMap<String, Object> firebaseDefaultMap;
    /**
     * True only after onCreate has sent the permission request; Giris reads it so the same dialog
     * is not requested twice in a row.
     */
    private boolean izinIstendi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris);
        TextView girisTitle=findViewById(R.id.giristitle);
        // The version after the sürüm string resource is a literal, so it has to be edited here by
        // hand when the version changes.
        girisTitle.setText("Deniz KAYA|" +getString(R.string.sürüm)+"2.0.0");
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView rotating= findViewById(R.id.image1);
        Animation rotation= AnimationUtils.loadAnimation(getApplication(), R.anim.rotate_clockwise);
        rotating.startAnimation(rotation);
        // All three permissions are requested together even if only one is missing, and both
        // requests here use request code 1.
        if (ContextCompat.checkSelfPermission(GirisActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(GirisActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(GirisActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(GirisActivity.this, "İzinleri Aktif Ediniz Lütfen", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(GirisActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 1);
            izinIstendi = true;
        }

        // Runs right after the request is sent, so the splash countdown starts while the
        // permission dialog may still be open.
        Giris();

    }


    /**
     * Asks for permissions when they are missing and onCreate has not already asked, then starts
     * the timed switch to the main screen.
     */
    private void Giris() {

        // Not asked again while onCreate's request is still open
        if (!izinIstendi && (ContextCompat.checkSelfPermission(GirisActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(GirisActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(GirisActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(GirisActivity.this, "Kameradan Ve Galeriden Resim almak için İzinleri Aktif Ediniz Lütfen!", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(GirisActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 1);
        }

        // Splash delay, then open the main screen and close this one
        Thread acilis = new Thread() {
            @Override
            public void run() {
                try {
                    // 5 * 1000 = 5000 ms of splash time, spent on this worker thread rather than
                    // the UI thread.
                    sleep(5 * 1000);

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);


                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Being in finally, this closes the splash even when the sleep is interrupted,
                    // in which case MainActivity is never started.
                    finish();
                }
            }
        };
        acilis.start();

    }


    /**
     * The dialog is cancelable, so Back only dismisses it, while pressing Tamam ends the whole
     * process through System.exit(0).
     */
    public void BaglantiHatasiVer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Bağlantı Hatası");
        builder.setMessage("İnternet bağlantınızı kontrol edip tekrar deneyiniz.").setCancelable(true);
        builder.setNegativeButton("Tamam", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
    /**
     * Returns true only when an active network exists and reports both available and connected; a
     * null active network gives false. The active network is looked up again for each of the three
     * checks.
     */
    @SuppressLint("MissingPermission")
    public boolean InternetKontrol() {
        final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isAvailable()
                && connMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }
    private void checkForUpdate() {
    }






}
