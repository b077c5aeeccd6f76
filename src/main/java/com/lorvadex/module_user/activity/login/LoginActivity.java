package com.lorvadex.module_user.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.txjsq.mfwnbsq.R;

/**
 * Stand-in for the sign-in screen: the sign-in service is not rebuilt here (see README,
 * "Stand-ins"). It only says so; nobody can sign in through it.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.login_unavailable);
        setContentView(text);
    }
}
