package obrorel.belgetarama;

import android.support.v7.app.AppCompatActivity;

/**
 * Main screen: the splash opens it after its delay.
 */
public class MainActivity extends AppCompatActivity {
}
