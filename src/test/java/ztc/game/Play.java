/*
 * Runs an interactive loop that reads commands from standard input, turns each one into a click or
 * an accelerometer event, and prints the screen after it. The startup toast and the finishing flag
 * are printed first, so a failed bank load is visible.
 */
package ztc.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.CheckBox;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** Plays the game from typed commands: Robolectric plays the phone (with an accelerometer and a vibrator) and GameActivity runs in it. */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Registered before the activity is built, as in GameActivityTest, so shake mode has a
        // sensor to listen to.
        shadowOf(sensors).addSensor(accelerometer);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("finishing: " + activity.isFinishing());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // line starts empty, so the first pass prints the initial screen before any input is read;
        // readLine returns null at end of input, which ends the loop.
        for (String line = ""; line != null; line = in.readLine()) {
            // A blank line yields a single empty word, which matches no command.
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("start")) {
                activity.findViewById(R.id.start).performClick();
            } else if (words[0].equals("answer")) {
                activity.findViewById(R.id.btnAnswer).performClick();
            } else if (words[0].equals("shake")) {
                activity.findViewById(R.id.main_shake).performClick();
            } else if (words[0].equals("sensor") && words.length == 4) {
                // A word that is not a number throws NumberFormatException and ends the test; a
                // sensor line without exactly three values falls through to the help branch.
                float[] values = {Float.parseFloat(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3])};
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, values).setTimestamp(1).build());
            } else if (!line.isEmpty()) {
                System.out.println("commands: start | answer | shake | sensor X Y Z");
                continue;
            }
            System.out.println("question: " + ((TextView) activity.findViewById(R.id.question)).getText()
                    + "\nanswer: " + ((TextView) activity.findViewById(R.id.answer)).getText()
                    + "\nshake mode: " + ((CheckBox) activity.findViewById(R.id.main_shake)).isChecked());
            long vibrated = shadowOf((android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
            if (vibrated > 0) {
                System.out.println("vibrated: " + vibrated + " ms");
                // Resetting after each report makes the next command show only vibration it caused
                // itself.
                ShadowVibrator.reset();
            }
        }
    }
}
