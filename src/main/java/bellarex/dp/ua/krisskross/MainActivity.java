/*
 * Start screen offering two modes; each mode button writes its mode string into the "statusGame"
 * extra of one shared Intent and starts the board screen, which builds its Game from that string.
 */
package bellarex.dp.ua.krisskross;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {
    ImageButton vsAndroid, vsHuman, bluetooth;
    Intent intent;
    /**
     * These values must equal the strings Game compares its key against: "android" for play
     * against the computer, "human" for two players.
     */
    static final String androidGame = "android";
    static final String humanGame = "human";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = new Intent(this, Field.class);
        setContentView(R.layout.activity_main);
        vsAndroid = (ImageButton) findViewById(R.id.vsAndroid);
        vsAndroid.setOnClickListener(this);
        vsHuman = (ImageButton) findViewById(R.id.vsHuman);
        vsHuman.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) { return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vsAndroid:
                // putExtra with the same key replaces the earlier value, so reusing one Intent
                // sends only the mode of the latest click.
                intent.putExtra("statusGame", androidGame);
                startActivity(intent);
                break;
            case R.id.vsHuman:
                intent.putExtra("statusGame", humanGame);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
