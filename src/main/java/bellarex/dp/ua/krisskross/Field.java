/*
 * Shows the board screen: it finds the three score views and nine cell buttons, stores them in
 * static fields, reads the mode passed in the "statusGame" extra, and hands every cell click to
 * one Game, which does all marking, win checks and scoring.
 */
package bellarex.dp.ua.krisskross;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class Field extends Activity implements View.OnClickListener {
    public static ImageButton[] button;
    public static TextView winCros,winNull,draw;
    // each cell holds its button id while empty, 1 for a cross, 0 for a zero
    public static ArrayList<Integer> checker;
    private String statusGame;
    Game game;
    int count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.field);
        button=new ImageButton[9];
        checker=new ArrayList<Integer>(9);
        winCros=findViewById(R.id.winCros);
        winNull=findViewById(R.id.winNull);
        draw=findViewById(R.id.draw);
        statusGame=getIntent().getStringExtra("statusGame");
        // Game reads the static button array, cell list and score views while it is being
        // constructed, so they must be assigned before this line; filling the array and list
        // afterwards is still seen through the same objects.
        game=new Game(statusGame);
        // the nine cell buttons have consecutive ids
        for (int i = 0; i < 9; i++) {
            button[i]=findViewById(R.id.cell0+i);
            button[i].setOnClickListener(this);
            checker.add(button[i].getId());
        }
    }

    @Override
    public void onClick(View v) {
        game.nexMove((ImageButton)v);
    }
}
