/*
 * Runs a question-and-answer game. It loads question/answer pairs from a text asset at startup,
 * and shows a random question when Start is pressed or, while the shake checkbox is ticked, when
 * the phone is shaken. The answer button reveals the answer for the last question picked. The
 * accelerometer listener is registered and unregistered by the checkbox, onResume and onPause.
 */
package ztc.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class GameActivity extends Activity implements SensorEventListener
{
	private ArrayList<String> questionList = new ArrayList<String>();//题目
	private ArrayList<String> answerList = new ArrayList<String>();//答案
	private TextView question,answer;
	private Button start,btnAnswer;
	private CheckBox shake;
	/**
	 * Holds the number of lines read during init, then is halved to the number of question/answer
	 * pairs.
	 */
	private int count=0;
	/**
	 * A value of -1 means no question has been shown yet, so the answer button does nothing.
	 */
	private int randomNum=-1;
	private AssetManager asset;
	private SensorManager sensorManager;
	private Vibrator vibrator;
	/**
	 * Stays null until the first sensor event seeds it.
	 */
	private float[] lastValue;//记录上一次sensor值
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        asset = this.getAssets();
        question = findViewById(R.id.question);
        answer = findViewById(R.id.answer);
        start = findViewById(R.id.start);
        btnAnswer = findViewById(R.id.btnAnswer);
        shake = findViewById(R.id.main_shake);
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);//系统服务
        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        
        try 
        {
			// If loading fails, the activity shows a toast and finishes, but the listeners below
			// are still attached because finish does not return early.
			this.init();
		} 
        catch (IOException e) 
		{
			Toast.makeText(this, "题库加载失败！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			GameActivity.this.finish();
		}	
        
        start.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v) 
			{
				showQuestion();
			}
		});
        
        btnAnswer.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v) 
			{
				if(randomNum>=0)
				{
					answer.setText(answerList.get(randomNum));
				}
			}
		});
        
        shake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					sensorManager.registerListener(GameActivity.this, sensorManager.getDefaultSensor(
							Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
				}
				else
				{
					sensorManager.unregisterListener(GameActivity.this);
				}
			}
		});
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Registers again only when the box is ticked, matching the checkbox listener.
        if(shake.isChecked())
        {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Shake detection stops while the screen is away; onResume starts it again if ticked.
        sensorManager.unregisterListener(this);
    }
    
	private void init() throws IOException//读取题库，加载到集合
	{
		String temp = "";
		InputStream ip = asset.open("game.txt");
		// The asset is decoded as GB2312, so the file must be saved in that encoding.
		BufferedReader  bufferedReader = new BufferedReader(new InputStreamReader(ip,"GB2312"));
		
		try
		{
			while(true)
			{
				temp = bufferedReader.readLine();
				if(temp==null)
				{
					break;
				}
				count++;
				// Odd-numbered lines are questions and even-numbered lines are their answers. For
				// example, 5 lines give 3 questions and 2 answers, and count becomes 2, so the
				// unpaired third question is never picked.
				if(count%2==1)
				{
					questionList.add(temp);
				}
				else
				{
					answerList.add(temp);
				}
			}
		}
		finally
		{
			// The reader is closed even if readLine throws.
			bufferedReader.close();
		}
		count = count/2;
		System.out.println("count->"+count);
	}
	
	private void showQuestion()//随机获取题目
	{
		answer.setText("");
		// Math.random is in [0,1), so the index runs from 0 to count-1. For example, with count
		// 10, 0.57 gives index 5.
		randomNum = (int)(Math.random()*count);
		System.out.println("randomNum->"+randomNum);
		question.setText(questionList.get(randomNum));
	}
	
	/**
	 * Empty because the SensorEventListener interface requires this method.
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
		
	}
	
	public void onSensorChanged(SensorEvent event) 
	{
		int sensorType = event.sensor.getType();
		float[] values = event.values;
		// The first reading becomes the baseline, so it cannot trigger a shake.
		if(lastValue==null)
		{
			lastValue = new float[3];
			lastValue[0] = values[0];
			lastValue[1] = values[1];
			lastValue[2] = values[2];
		}
		if (sensorType == Sensor.TYPE_ACCELEROMETER) 
		{
			// A shake is a change of more than 15 on any axis between two consecutive readings.
			// For example, x going from 2 to 19 is a change of 17.
			if ((Math.abs(values[0] - lastValue[0]) > 15)
					|| Math.abs(values[1] - lastValue[1]) > 15
					|| Math.abs(values[2] - lastValue[2]) > 15) 
			{
				showQuestion();
				vibrator.vibrate(200);
			}
			// The baseline is updated on every event, so each reading is compared with the
			// previous one, not with a resting value.
			lastValue[0] = values[0];
			lastValue[1] = values[1];
			lastValue[2] = values[2];
		}
	}
}
