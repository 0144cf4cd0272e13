package com.valtaren.tsdk.ane;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.appcompat.R;
import android.view.Menu;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Layout and menu both come through the appcompat R, which aapt makes from this project's res/.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abc_action_bar_decor);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.left, menu);
		return true;
	}

}
