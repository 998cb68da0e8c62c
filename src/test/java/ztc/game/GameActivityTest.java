/*
 * Drives GameActivity under Robolectric and checks it against the question bank read straight from
 * the game.txt asset, where each even line is a question and the line after it is its answer.
 * Every test first calls open, which registers an accelerometer and then builds the activity.
 * Tests then act only through view clicks, simulated accelerometer events and the vibration time
 * the shadow vibrator records. The last test swaps in a subclass whose assets cannot supply the
 * bank.
 */
package ztc.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    private List<String> bank;
    private Sensor accelerometer;

    private void open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // The accelerometer is registered before the activity is built, so it is present from the
        // activity's first lifecycle call; it is kept so shake can address events to it.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // Decoded as GB2312 and split on newlines, independently of the activity, giving the list
        // that the assertions index into.
        bank = Arrays.asList(new String(context.getAssets().open("game.txt").readAllBytes(), "GB2312").split("\n"));
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void shake(float x, float y, float z) {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).setTimestamp(1).build());
    }

    private long vibrated() {
        // Tests call ShadowVibrator.reset before expecting 0 again, so a check sees only vibration
        // that came after the reset.
        return shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void startDrawsEveryQuestionOfTheBankAndClearsTheAnswer() throws Exception {
        open();
        HashSet<String> drawn = new HashSet<>();
        // 200 rounds are expected to be enough to draw every question; a bank of 20 lines has 10
        // questions, so drawn must end with 10 entries.
        for (int i = 0; i < 200; i++) {
            click(R.id.btnAnswer);
            click(R.id.start);
            assertEquals("", text(R.id.answer));
            // A text missing from the bank gives indexOf -1, and -1 % 2 is -1 in Java, so this
            // fails too; indexOf returns the first match, so the check assumes no text repeats.
            assertEquals(0, bank.indexOf(text(R.id.question)) % 2);
            drawn.add(text(R.id.question));
        }
        assertEquals(bank.size() / 2, drawn.size());
    }

    @Test
    public void answerShowsTheAnswerOfTheQuestionOnScreenAndNothingBeforeTheFirstDraw() throws Exception {
        open();
        click(R.id.btnAnswer);
        assertEquals("", text(R.id.answer));
        click(R.id.start);
        click(R.id.btnAnswer);
        assertEquals(bank.get(bank.indexOf(text(R.id.question)) + 1), text(R.id.answer));
    }

    @Test
    public void shakeModeDrawsAndVibratesOnASharpChangeOnly() throws Exception {
        open();
        click(R.id.main_shake);
        // A resting reading sets the baseline; only the jump from x = 0 to x = 20 is expected to
        // draw a question and vibrate for 200 ms.
        shake(0, 0, 9.8f);
        assertEquals("", text(R.id.question));
        assertEquals(0, vibrated());
        shake(20, 0, 9.8f);
        assertEquals(0, bank.indexOf(text(R.id.question)) % 2);
        assertEquals(200, vibrated());
        ShadowVibrator.reset();
        shake(30, 10, 19.8f);
        shake(40, 20, 29.8f);
        assertEquals(0, vibrated());
        click(R.id.main_shake);
        shake(0, 0, 0);
        assertEquals(0, vibrated());
    }

    @Test
    public void shakeModeStopsWhileTheScreenIsAwayAndStartsAgainOnResume() throws Exception {
        open();
        click(R.id.main_shake);
        shake(0, 0, 9.8f);
        controller.pause();
        shake(20, 0, 9.8f);
        assertEquals(0, vibrated());
        controller.resume();
        shake(20, 0, 9.8f);
        assertEquals(200, vibrated());
        ShadowVibrator.reset();
        // After destroy, a reading that vibrated before must do nothing.
        controller.pause().stop().destroy();
        shake(20, 0, 9.8f);
        assertEquals(0, vibrated());
    }

    /**
     * Returns a freshly built asset manager, so the activity's load of the bank is expected to
     * fail during setup.
     */
    public static class Unreadable extends GameActivity {
        @Override
        public AssetManager getAssets() {
            return new AssetManager();
        }
    }

    @Test
    public void anUnreadableBankShowsAToastAndFinishes() {
        Unreadable unreadable = Robolectric.buildActivity(Unreadable.class).setup().get();
        assertEquals("题库加载失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(unreadable.isFinishing());
    }
}
