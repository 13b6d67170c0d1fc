/*
 * Checks MainActivity's opening screen: both mode buttons are visible, the support action bar is
 * showing, and its Settings item is handled without starting another activity.
 */
package bellarex.dp.ua.krisskross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithBothModesAndSettingsInTheActionBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vsAndroid).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vsHuman).getVisibility());
        assertTrue(activity.getSupportActionBar().isShowing());

        // The action bar is the appcompat Toolbar under that id, so its inflated menu can be
        // searched for the settings item.
        Toolbar bar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        MenuItem settings = bar.getMenu().findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle());
        // True means the item was consumed, and the null next-activity check shows handling it
        // opens no screen.
        assertTrue(activity.onOptionsItemSelected(settings));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
