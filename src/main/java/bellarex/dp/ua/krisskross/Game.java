/*
 * Runs the tic-tac-toe rules over the board Field builds, keeping the shared cell list and the
 * buttons' images and enabled state in step. Field passes each click to nexMove, which either
 * alternates crosses and zeros for two players or, against the computer, places the human's cross
 * and then a zero. That zero comes from a fixed opening reply, then a win/block search, then a
 * first-free-cell fallback. After each mark a sum test over the eight lines looks for a winner. A
 * win or a full board raises a tally on screen and resets the board and move count for the next
 * game.
 */
package bellarex.dp.ua.krisskross;

import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class Game {
    Field field;
    Random rand;


    /**
     * These capture Field's static board references when the Game is built, so Field must assign
     * them first; later changes to the array or list contents are seen, which is why the reset
     * methods clear and refill checker instead of replacing it.
     */
    ImageButton[] but=Field.button;
    ArrayList<Integer> checker=Field.checker;
    /**
     * Moves made in the current game; every reset method sets it back to 0, and nexMove and
     * androidGame read that 0 as a sign that a game has just ended.
     */
    int gameCount=0;
    /**
     * Running tallies of cross wins, zero wins and draws, shown in the three score views; they
     * last as long as this Game.
     */
    int winCrossCount,winNullCount,draw,drawCount;
    TextView winCross=Field.winCros;
    TextView winNull=Field.winNull;
    TextView drawCo=Field.draw;
    /**
     * Scratch counts of crosses and zeros used by androidGame; they are zeroed after each count.
     */
    int c,z;
    private String Key;

    /**
     * key fixes the mode for every later move: "human" or "android", as sent by the start screen;
     * with any other value nexMove ignores clicks.
     */
    Game(String key){
        this.Key=key;
        field=new Field();
    }
    /**
     * Routes a click by mode. In two-player mode gameCount counts both players' moves, so reaching
     * 9 (the list size) means a full board. If the ninth move wins, the win check inside setZnak
     * has already reset gameCount to 0, so the draw is not counted as well.
     */
    public void nexMove(ImageButton but){
        if(Key.equals("human")){
            gameCount+=1;
            setZnak(but);
            if(gameCount==checker.size()){
                gameDrow();
            }
        }if(Key.equals("android")){
            androidGame(but);
        }
    }
    /**
     * The human always plays crosses and the computer answers with one zero per call, unless the
     * cross won. gameCount counts only the human's moves here.
     */
    private void androidGame(ImageButton buto){
        gameCount+=1;
        // The clicked button's id locates its cell in checker; replacing the id by 1 marks the
        // cell, and disabling the button keeps it from being clicked again.
        checker.set(checker.indexOf(buto.getId()), 1);
        buto.setImageResource(R.drawable.cross);
        buto.setEnabled(false);
        chekWinnerCross();
        // A win of the crosses has reset the board and gameCount, so the computer does not answer.
        if(gameCount==0){
            return;
        }
        // gameCount is 1 only for the human's first cross, which gets the fixed opening reply;
        // later moves go through the win/block search.
        if(gameCount==1){
            androidFirstMove();
        }else{
            andriodLogic();
        }
        // If the zero completes a line the board is reset here, so the count below sees only ids
        // and finds no draw.
        chekWinnerZero();
        for(int i=0;i<checker.size();i++){
            if(checker.get(i)==1)
                c+=1;
            if(checker.get(i)==0)
                z+=1;

        }
        // Five crosses fill the board, since the computer answered each of the previous four with
        // a zero; andriodLogic then found no free cell, so the game is scored as a draw. Only
        // gameDrow depends on this test: c and z below are cleared on every call.
        if(c==5||z==5)

            gameDrow();
            c=0;
            z=0;
        }


    // first tries to complete a line of zeros, then to block a line of crosses, otherwise takes the first free cell
    private void andriodLogic() {
        if(checker.get(0)!=0&&checker.get(0)!=1&&(checker.get(1)==0&&checker.get(2)==0||checker.get(4)==0&&checker.get(8)==0||checker.get(3)==0&&checker.get(6)==0)){
            checker.set(0, 0);
            but[0].setImageResource(R.drawable.zero);
            but[0].setEnabled(false);
        } else {
            if (checker.get(2) != 0 && checker.get(2) != 1 && (checker.get(0) == 0 && checker.get(1) == 0 || checker.get(4) == 0 && checker.get(6) == 0 || checker.get(5) == 0 && checker.get(8) == 0)) {
                checker.set(2, 0);
                but[2].setImageResource(R.drawable.zero);
                but[2].setEnabled(false);
            } else {
                if (checker.get(6) != 0 && checker.get(6) != 1 && (checker.get(0) == 0 && checker.get(3) == 0 || checker.get(4) == 0 && checker.get(2) == 0 || checker.get(7) == 0 && checker.get(8) == 0)) {
                    checker.set(6, 0);
                    but[6].setImageResource(R.drawable.zero);
                    but[6].setEnabled(false);
                } else {
                    if (checker.get(8) != 0 && checker.get(8) != 1 && (checker.get(5) == 0 && checker.get(2) == 0 || checker.get(6) == 0 && checker.get(7) == 0 || checker.get(0) == 0 && checker.get(4) == 0)) {
                        checker.set(8, 0);
                        but[8].setImageResource(R.drawable.zero);
                        but[8].setEnabled(false);
                    } else {
                        if (checker.get(4) != 0 && checker.get(4) != 1 && (checker.get(1) == 0 && checker.get(7) == 0 || checker.get(0) == 0 && checker.get(8) == 0 || checker.get(3) == 0 && checker.get(5) == 0 || checker.get(6) == 0 && checker.get(2) == 0)) {
                            checker.set(4, 0);
                            but[4].setImageResource(R.drawable.zero);
                            but[4].setEnabled(false);
                        } else {
                            if (checker.get(1) != 0 && checker.get(1) != 1 && (checker.get(0) == 0 && checker.get(2) == 0 || checker.get(4) == 0 && checker.get(7) == 0)) {
                                checker.set(1, 0);
                                but[1].setImageResource(R.drawable.zero);
                                but[1].setEnabled(false);
                            } else {
                                if (checker.get(7) != 0 && checker.get(7) != 1 && (checker.get(1) == 0 && checker.get(4) == 0 || checker.get(6) == 0 && checker.get(8) == 0)) {
                                    checker.set(7, 0);
                                    but[7].setImageResource(R.drawable.zero);
                                    but[7].setEnabled(false);
                                } else {
                                    if (checker.get(3) != 0 && checker.get(3) != 1 && (checker.get(0) == 0 && checker.get(6) == 0 || checker.get(4) == 0 && checker.get(5) == 0)) {
                                        checker.set(3, 0);
                                        but[3].setImageResource(R.drawable.zero);
                                        but[3].setEnabled(false);
                                    } else {
                                        if (checker.get(5) != 0 && checker.get(5) != 1 && (checker.get(8) == 0 && checker.get(2) == 0 || checker.get(4) == 0 && checker.get(3) == 0)) {
                                            checker.set(5, 0);
                                            but[5].setImageResource(R.drawable.zero);
                                            but[5].setEnabled(false);
                                        } else {
                                            // Reached only when no zero line can be completed: the
                                            // same order is scanned again for the first empty cell
                                            // whose two partners both hold crosses, so with
                                            // crosses at 0 and 1 and cell 2 empty the zero goes to
                                            // 2. One cell is marked per call, so of two open cross
                                            // lines only the first in this order is blocked.
                                            if (checker.get(0) != 0 && checker.get(0) != 1 && (checker.get(1) == 1 && checker.get(2) == 1 || checker.get(4) == 1 && checker.get(8) == 1 || checker.get(3) == 1 && checker.get(6) == 1)) {
                                                checker.set(0, 0);
                                                but[0].setImageResource(R.drawable.zero);
                                                but[0].setEnabled(false);
                                            } else {
                                                if (checker.get(2) != 0 && checker.get(2) != 1 && (checker.get(0) == 1 && checker.get(1) == 1 || checker.get(4) == 1 && checker.get(6) == 1 || checker.get(5) == 1 && checker.get(8) == 1)) {
                                                    checker.set(2, 0);
                                                    but[2].setImageResource(R.drawable.zero);
                                                    but[2].setEnabled(false);
                                                } else {
                                                    if (checker.get(6) != 0 && checker.get(6) != 1 && (checker.get(0) == 1 && checker.get(3) == 1 || checker.get(4) == 1 && checker.get(2) == 1 || checker.get(7) == 1 && checker.get(8) == 1)) {
                                                        checker.set(6, 0);
                                                        but[6].setImageResource(R.drawable.zero);
                                                        but[6].setEnabled(false);
                                                    } else {
                                                        if (checker.get(8) != 0 && checker.get(8) != 1 && (checker.get(5) == 1 && checker.get(2) == 1 || checker.get(6) == 1 && checker.get(7) == 1 || checker.get(0) == 1 && checker.get(4) == 1)) {
                                                            checker.set(8, 0);
                                                            but[8].setImageResource(R.drawable.zero);
                                                            but[8].setEnabled(false);
                                                        } else {
                                                            if (checker.get(4) != 0 && checker.get(4) != 1 && (checker.get(1) == 1 && checker.get(7) == 1 || checker.get(0) == 1 && checker.get(8) == 1 || checker.get(3) == 1 && checker.get(5) == 1 || checker.get(6) == 1 && checker.get(2) == 1)) {
                                                                checker.set(4, 0);
                                                                but[4].setImageResource(R.drawable.zero);
                                                                but[4].setEnabled(false);
                                                            } else {
                                                                if (checker.get(1) != 0 && checker.get(1) != 1 && (checker.get(0) == 1 && checker.get(2) == 1 || checker.get(4) == 1 && checker.get(7) == 1)) {
                                                                    checker.set(1, 0);
                                                                    but[1].setImageResource(R.drawable.zero);
                                                                    but[1].setEnabled(false);
                                                                } else {
                                                                    if (checker.get(7) != 0 && checker.get(7) != 1 && (checker.get(1) == 1 && checker.get(4) == 1 || checker.get(6) == 1 && checker.get(8) == 1)) {
                                                                        checker.set(7, 0);
                                                                        but[7].setImageResource(R.drawable.zero);
                                                                        but[7].setEnabled(false);
                                                                    } else {
                                                                        if (checker.get(3) != 0 && checker.get(3) != 1 && (checker.get(0) == 1 && checker.get(6) == 1 || checker.get(4) == 1 && checker.get(5) == 1)) {
                                                                            checker.set(3, 0);
                                                                            but[3].setImageResource(R.drawable.zero);
                                                                            but[3].setEnabled(false);
                                                                        } else {
                                                                            if (checker.get(5) != 0 && checker.get(5) != 1 && (checker.get(8) == 1 && checker.get(2) == 1 || checker.get(4) == 1 && checker.get(3) == 1)) {
                                                                                checker.set(5, 0);
                                                                                but[5].setImageResource(R.drawable.zero);
                                                                                but[5].setEnabled(false);
                                                                            } else {
                                                                                // With nothing to win or block, the lowest-numbered
                                                                                // empty cell is taken; on a full board the loop
                                                                                // finds none and no zero is placed, which
                                                                                // androidGame then scores as a draw.
                                                                                for (int i = 0; i < 9; i++) {
                                                                                    if (checker.get(i) != 0 && checker.get(i) != 1) {
                                                                                        checker.set(i, 0);
                                                                                        but[i].setImageResource(R.drawable.zero);
                                                                                        but[i].setEnabled(false);
                                                                                        break;
                                                                                    }
                                                                                }
                                                                            }

                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }




    /**
     * Answers the first cross: a cross in the centre gets a zero in corner 2, and any other cross
     * gets a zero in the cell mirrored through the centre, 8 minus its index, so a cross at 0 gets
     * 8 and one at 3 gets 5. As 8 minus i equals i only for the centre, this cell is never the
     * cross itself.
     */
    private void androidFirstMove() {
        if(checker.get(4)==1){
            but[2].setImageResource(R.drawable.zero);
            checker.set(2, 0);
            but[2].setEnabled(false);
        }else{
            int crossIndex=checker.indexOf(1);
            but[8-crossIndex].setImageResource(R.drawable.zero);
            but[8-crossIndex].setEnabled(false);
            checker.set(8-crossIndex, 0);
        }
    }

    /**
     * In two-player mode the parity of gameCount picks the mark: nexMove has already raised it, so
     * the first click (1) places a cross, the second (2) a zero, and so on. The matching win check
     * runs right after and may reset the board before nexMove's draw test.
     */
    public void setZnak(ImageButton but){
        if (gameCount%2==0){
            checker.set(checker.indexOf(but.getId()), 0);
            but.setImageResource(R.drawable.zero);
            but.setEnabled(false);
            chekWinnerZero();
        }else{
            checker.set(checker.indexOf(but.getId()), 1);
            but.setImageResource(R.drawable.cross);
            but.setEnabled(false);
            chekWinnerCross();
        }
    }
    /**
     * Ends a game won by crosses: raises and shows the cross tally, then rebuilds the board.
     * checker is refilled in place with the ids in cell order, so every cell is empty again and
     * the list shared with Field stays the same object; the buttons get the empty image and are
     * re-enabled.
     */
    public int gameCrossOver(){

        gameCount=0;
        checker.clear();
        winCrossCount+=1;
        winCross.setText(winCrossCount+"");
        for (int i = 0; i < 9; i++) {
            but[i].setImageResource(R.drawable.emp);
            checker.add(but[i].getId());
            but[i].setEnabled(true);
        }
        return gameCount;
    }
    /**
     * Same reset as gameCrossOver, but credits the zeros' tally.
     */
    public int gameNullOver(){
        gameCount=0;
        checker.clear();
        winNullCount+=1;
        winNull.setText(winNullCount+"");

        for (int i = 0; i < 9; i++) {
            but[i].setImageResource(R.drawable.emp);
            checker.add(but[i].getId());
            but[i].setEnabled(true);
        }
        return gameCount;
    }
    /**
     * Same reset again, credited to the draw tally; unlike the two win resets it returns nothing.
     */
    public void gameDrow(){
        gameCount=0;
        checker.clear();
        draw+=1;
        drawCo.setText(draw+"");
        for (int i = 0; i < 9; i++) {
            but[i].setImageResource(R.drawable.emp);
            checker.add(but[i].getId());
            but[i].setEnabled(true);
        }
    }
    /**
     * Sums each of the eight lines (three rows, three columns, two diagonals); a sum of 3 is taken
     * as three crosses and ends the game through gameCrossOver.
     */
    public void chekWinnerCross() {
        if (checker.get(0) + checker.get(1) + checker.get(2) == 3
                || checker.get(3) + checker.get(4) + checker.get(5) == 3
                || checker.get(6) + checker.get(7) + checker.get(8) == 3
                || checker.get(0) + checker.get(3) + checker.get(6) == 3
                || checker.get(1) + checker.get(4) + checker.get(7) == 3
                || checker.get(2) + checker.get(5) + checker.get(8) == 3
                || checker.get(0) + checker.get(4) + checker.get(8) == 3
                || checker.get(6) + checker.get(4) + checker.get(2) == 3){
            gameCrossOver();
        }

    }
    /**
     * Same eight lines, where a sum of 0 is taken as three zeros and ends the game through
     * gameNullOver.
     */
    public void chekWinnerZero(){
        if(checker.get(0)+checker.get(1)+checker.get(2)==0||
                checker.get(3)+checker.get(4)+checker.get(5)==0||
                checker.get(6)+checker.get(7)+checker.get(8)==0||
                checker.get(0)+checker.get(3)+checker.get(6)==0||
                checker.get(1)+checker.get(4)+checker.get(7)==0||
                checker.get(2)+checker.get(5)+checker.get(8)==0||
                checker.get(0)+checker.get(4)+checker.get(8)==0||
                checker.get(6)+checker.get(4)+checker.get(2)==0){


            gameNullOver();

        }
    }
}
