/*
 * Sign-up screen that checks a username, mobile number and password, stores the user in
 * PreferenceHelper and opens Main. A one_time_login flag set on success makes later launches go
 * straight to Main with the splash_ad extra. An optional referral code of exactly six characters
 * adds 500 to the stored reward_coins.
 */
package com.syteria.earnmoney.videostatus.withoutFirebae;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.Gujarat.Main;

public class LogRegActivity extends AppCompatActivity {


    EditText userNameInput,mobileInput,passwordInput,referralInput;
    CardView loginButton;
    PreferenceHelper prefs;
    /**
     * Working copy of the coin balance. It is reread from preferences before each update, so the
     * stored reward_coins value is the real balance.
     */
    int rewardCoins =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_reg);
        prefs=new PreferenceHelper(LogRegActivity.this);
        // The flag is set to 1 only after a successful sign-up below; on that path the activity
        // opens Main and finishes itself.
        if(prefs.getInt("one_time_login",0)==1)
        {
            Intent intent=new Intent(LogRegActivity.this,Main.class);
            intent.putExtra("splash_ad",true);
            startActivity(intent);
            finish();
        }

        userNameInput=findViewById(R.id.userName);
        mobileInput=findViewById(R.id.mobileNumber);
        passwordInput=findViewById(R.id.passwordTxt);
        referralInput=findViewById(R.id.referralCode);

        loginButton=findViewById(R.id.Login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName=userNameInput.getText().toString();
                String mobile=mobileInput.getText().toString();
                String password=passwordInput.getText().toString();
                String referral=referralInput.getText().toString();
                // Checks run one at a time in this order, and only the first field that fails gets
                // an error, so a short username hides any mobile or password problem.
                if(userName.equals("") || userName.length() < 4)
                {
                    userNameInput.setError("Enter Valid Username");
                }
                else
                {
                    // length() counts the characters in the field's text, so any entry of 10 or
                    // more characters passes, with no check that they are digits.
                    if(mobileInput.equals("") || mobileInput.length() < 10)
                    {
                        mobileInput.setError("Enter Valid Phone Number");
                    }
                    else
                    {
                        if(passwordInput.equals("") || password.length() < 8)
                        {
                            passwordInput.setError("Enter Atlist 8 Character ");
                        }
                        else
                        {
                            // Only the username and mobile number are saved; the password is
                            // checked for length but not stored.
                            prefs.putInt("one_time_login",1);
                            prefs.putString("user_name",userName);
                            prefs.putString("mobile_name",mobile);

                            // The code's content is not checked, so any six-character entry earns
                            // the bonus. Example: a stored balance of 200 becomes 700.
                            if(referralInput.getText().length()==6)
                            {
                                rewardCoins =   prefs.getInt("reward_coins",0);
                                rewardCoins =   rewardCoins +500;
                                prefs.putInt("reward_coins", rewardCoins);

                                Toast.makeText(LogRegActivity.this,"You get 500 coins",Toast.LENGTH_SHORT).show();
                            }
                            Intent intent=new Intent(LogRegActivity.this,Main.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });

    }
}
