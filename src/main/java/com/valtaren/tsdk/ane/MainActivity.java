package com.valtaren.tsdk.ane;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.appcompat.R;
import android.view.Menu;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Layout and menu both come from appcompat support-library resources.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abc_action_bar_decor);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.id.left, menu);
		return true;
	}

}
