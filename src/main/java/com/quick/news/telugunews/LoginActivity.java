/*
 * Signs the user in with a Google account and registers that account with the app's server. The
 * custom button first checks for a network, then starts the Google sign-in intent with request
 * code RC_SIGN_IN. onActivityResult turns the returned intent into a result and hands it to
 * handleSignInResult. On success the account fields are posted through ServiceGenerator, and a
 * usable reply is saved through PreferenceHelper before First is started and this screen finishes.
 */
package com.quick.news.telugunews;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.quick.news.telugunews.Extra.Const;
import com.quick.news.telugunews.Extra.PreferenceHelper;
import com.quick.news.telugunews.New.ServiceGenerator;
import com.quick.news.telugunews.model.login2.Response;
import com.quick.news.telugunews.servieces.interfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;

import retrofit2.Call;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    EditText login_email, login_password;
    Button login, signup;
    Response info;
    ProgressBar progressBar;

    private SignInButton btn_google;
    Button google_custom;
    ArrayList<Response> data1;
    private EditText Forgot_email;
    /**
     * Request code for the sign-in intent; onActivityResult acts only when it gets this same value
     * back.
     */
    private int RC_SIGN_IN = 100;

    String productname;
    static String userid;
    static ArrayList<String> namelists, urllists;

    public static final String MyPREFERENCES = "MyPrefs1";
    public static final String Name1 = "Name1";
    SharedPreferences sharedpreferences1;

    /**
     * Set to yes once a server login has been stored.
     */
    public static String loginsuccess;
    RecyclerView recyclerView;
    GridLayoutManager linearLayoutManager;
    public PreferenceHelper preferenceHelper;

    private GoogleSignInOptions gso;
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        preferenceHelper = new PreferenceHelper(this);
        linearLayoutManager = new GridLayoutManager(this, 2);
        namelists = new ArrayList<>();
        data1 = new ArrayList<>();
        urllists = new ArrayList<>();
        google_custom = findViewById(R.id.google_custom);
        google_custom.setOnClickListener(this);
        // Asks for the e-mail address on top of the default sign-in, so getEmail in
        // handleSignInResult can return it.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage connects the client along with this activity's lifecycle and sends
        // unresolved connection failures to onConnectionFailed, which does nothing.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();


        String message = getIntent().getStringExtra("message");

        // Any non-empty message extra shows the same fixed toast; the extra's own text is not
        // displayed.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(LoginActivity.this, "no dataforadd found...", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {
        // Only the custom Google button registers this listener, so any other id falls through the
        // switch.
        switch (view.getId()) {
            case R.id.google_custom:
                if (isNetworkConnected()) {
                    signIn();
                } else {
                    Toast.makeText(LoginActivity.this, "No Internet Connection please try later..", Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }



    /**
     * Checks the e-mail before the password, so at most one field gets an error and false comes
     * back on the first failure.
     */
    public boolean checkform() {
        String _email = login_email.getText().toString();
        String _password = login_password.getText().toString();

        if (!isValidEmail(_email)) {
            login_email.setError("Enter Valid Email");
            return false;
        } else if (!isValidPass(_password)) {
            login_password.setError("Enter Valid Password");
            return false;
        }

        return true;
    }

    private boolean isValidEmail(String email) {

        String ePattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);
        Matcher m = p.matcher(email);
        return m.matches();

    }

    private boolean isValidPass(String pass) {
        // Only the length is checked: null or fewer than three characters fails, so ab fails and
        // abc passes.
        if (pass != null && pass.length() >= 3) {
            return true;
        }
        return false;
    }

    public void login() {
        Toast.makeText(LoginActivity.this, "LOADING...", Toast.LENGTH_SHORT).show();
        final HashMap<String, String> register = new HashMap<>();

        // The app id comes from WelcomeActivity's static id field.
        register.put("app_id", WelcomeActivity.id);
        register.put("email", login_email.getText().toString().trim());
        register.put("password", login_password.getText().toString().trim());

        System.out.println("URL <==> " + Const.SIGNUP);
        // only the field names are printed so the password stays out of the log
        System.out.println("Request Data<==> " + register.keySet().toString());

    }


    private boolean isNetworkConnected() {

        // The null test comes first because getActiveNetworkInfo returns null when no network is
        // active. The info is fetched anew for each of the three checks.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isAvailable() && connMgr.getActiveNetworkInfo().isConnected());
    }

    @Override
    public void onBackPressed() {
        // Back just finishes this screen and returns to whatever started it.
        finish();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * The result comes back through onActivityResult under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void handleSignInResult(GoogleSignInResult result) {
        System.out.println(" <URL==> " + Const.SIGNUP );
        Log.d("result_l", "" + result);
        // A failed or cancelled sign-in skips the server call and shows the Google login problem
        // toast.
        if (result.isSuccess()) {
            Toast.makeText(LoginActivity.this, "LOADING...", Toast.LENGTH_SHORT).show();

            GoogleSignInAccount acct = result.getSignInAccount();
            String personName = acct.getDisplayName();
            String personEmail = acct.getEmail();
            String id1 = acct.getId();
            Uri personPhoto = acct.getPhotoUrl();

            Log.d("signinall", personName + personEmail + id1);


            // Every key is always present; profile_picture is an empty string when the account has
            // no photo or an empty one.
            HashMap<String, String> register = new HashMap<>();
            register.put("signup_type", "google");
            register.put("app_id", WelcomeActivity.id);
            register.put("signup_id", id1);
            register.put("name", personName);
            register.put("email", personEmail);
            if (personPhoto != null && !personPhoto.equals(Uri.EMPTY)) {
                register.put("profile_picture", personPhoto.toString());
            }
            else
                register.put("profile_picture","");

            System.out.println("URL <==> " + Const.SIGNUP );
            System.out.println("Request Data<==> " + register.toString());



            // Sends the map through getJSONLogin asynchronously. This screen stays open until one
            // of the two callbacks runs.
            ServiceGenerator.createService(interfaces.class, "API_USERNAME", "API_PASSWORD").getJSONLogin(register).enqueue(new retrofit2.Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    System.out.println("Response<==> " + response.toString());
                    // Any exception here, such as a null body or an empty data list, shows the
                    // failure message, and the user stays on this screen.
                    try {

                        Response user1 = response.body();
                        Log.d("mdemk", response.body().getMsg());
                        Log.d("allmymedias>>", "" + user1);
                        Log.d("feji", "" + response.body().getData().size());
                        // Only the first entry of the data list is read: its name, id and e-mail
                        // are stored. The photo is stored only when Google returned a non-empty
                        // one.
                        preferenceHelper.putUserName(response.body().getData().get(0).getName().toString());
                        preferenceHelper.putUserId(user1.getData().get(0).getUserId().toString());

                        if (personPhoto != null && !personPhoto.equals(Uri.EMPTY)) {
                            preferenceHelper.putProfilePicture(personPhoto.toString());
                        }
                        preferenceHelper.putEmail(user1.getData().get(0).getEmail().toString());
                        preferenceHelper.putSignup_type("google");
                        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        // This flag lives in MyPrefs1, separate from the user data stored through
                        // PreferenceHelper. It is set once that data is stored.
                        editor.putBoolean("logged_in", true);
                        editor.commit();

                        loginsuccess = "yes";
                        // First is started before this screen finishes, and RESULT_OK goes to any
                        // caller that used startActivityForResult.
                        Intent mainIntent = new Intent(LoginActivity.this, First.class);
                        startActivity(mainIntent);
                        setResult(RESULT_OK);
                        finish();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this, "Temperary Unavailable.\nPlease Try Again Later.", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // Only transport failures reach this method. Server error responses go to
                    // onResponse, which shows the same message.
                    Toast.makeText(LoginActivity.this, "Temperary Unavailable.\nPlease Try Again Later.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            Log.d("result_l1",result.toString());
            Toast.makeText(this, "Problem in google login.\n Please try after some time.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are handled only by the superclass call above.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }



}
