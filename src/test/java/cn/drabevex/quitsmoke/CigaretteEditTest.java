/*
 * Opens settings through the policy dialog and edits the brand, pack price, tar and pack size. A
 * fractional pack size is refused and nothing is saved. Valid values close the editor, reopen
 * filled in, and set the brand, per-cigarette price and tar of the next recorded cigarette. A
 * second test opens the about screen from settings and checks its title bar and app name.
 */
package cn.drabevex.quitsmoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.drabevex.quitsmoke.entitiy.SmokeRecord;
import cn.drabevex.quitsmoke.room.DBHelper;
import cn.drabevex.quitsmoke.ui.AboutActivity;
import cn.drabevex.quitsmoke.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The cigarette settings are edited, checked and used by later records; the about screen opens from the settings. */
public class CigaretteEditTest extends ScreenTestBase {

    @Test
    public void savedSettingsApplyToLaterRecords() {
        MainActivity main = launch();
        Activity settings = openSettings(main);
        Activity edit = openEditor(settings);
        View root = edit.findViewById(android.R.id.content);
        // Before any save: empty brand, price 20.0 and tar 10.0 as doubles, and pack size 20.
        assertFields(root, "", "20.0", "10.0", "20");

        // "10.5" is not a whole number, so the whole save is refused.
        fill(root, "Brand A", "30", "8", "10.5");
        assertEquals("Please enter a valid number in every field", toast());
        assertFalse(edit.isFinishing());
        // A newly opened editor still shows the defaults, proving nothing was stored.
        assertFields(openEditor(settings).findViewById(android.R.id.content), "", "20.0", "10.0", "20");

        fill(root, "Brand A", "30", "8", "10");
        assertTrue(edit.isFinishing());
        // Price and tar come back as doubles, e.g. 30.0, and pack size as an integer.
        assertFields(openEditor(settings).findViewById(android.R.id.content), "Brand A", "30.0", "8.0", "10");

        click(main.findViewById(android.R.id.content), R.id.btn_record_smoke);
        List<SmokeRecord> records = DBHelper.getAppDatabase(main).getSmokeRecordDao().getPageRecords(0, 10);
        assertEquals(1, records.size());
        assertEquals("Brand A", records.get(0).getBrand());
        // The record's price is pack price over pack size: 30 / 10 = 3.0.
        assertEquals(3.0, records.get(0).getPrice(), 1e-9);
        assertEquals(8.0, records.get(0).getTar(), 1e-9);
    }

    @Test
    public void aboutEntryOpensAboutScreen() {
        Activity settings = openSettings(launch());
        click(settings.findViewById(android.R.id.content), R.id.setting_about);
        Activity about = next(settings);
        assertTrue(about instanceof AboutActivity);
        View titleBar = about.findViewById(R.id.titlebar);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        ArrayList<View> found = new ArrayList<>();
        titleBar.findViewsWithText(found, "About", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the title bar carries "About".
        assertEquals(1, found.size());
        assertEquals("Quit Smoking", text(about.findViewById(android.R.id.content), R.id.about_app_name));
    }

    /**
     * The settings button shows the policy dialog first; agreeing lets the navigation go ahead.
     */
    private Activity openSettings(MainActivity main) {
        click(main.findViewById(android.R.id.content), R.id.btn_setting);
        consent(R.id.btn_agree);
        return next(main);
    }

    private Activity openEditor(Activity settings) {
        click(settings.findViewById(android.R.id.content), R.id.setting_cigarette_edit);
        return next(settings);
    }

    private static void fill(View root, String brand, String price, String tar, String qty) {
        ((EditText) root.findViewById(R.id.brand)).setText(brand);
        ((EditText) root.findViewById(R.id.price)).setText(price);
        ((EditText) root.findViewById(R.id.tar)).setText(tar);
        ((EditText) root.findViewById(R.id.qty)).setText(qty);
        click(root, R.id.btn_save);
    }

    private static void assertFields(View root, String brand, String price, String tar, String qty) {
        assertEquals(brand, text(root, R.id.brand));
        assertEquals(price, text(root, R.id.price));
        assertEquals(tar, text(root, R.id.tar));
        assertEquals(qty, text(root, R.id.qty));
    }
}
