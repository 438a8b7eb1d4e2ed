/*
 * Cross-checks the generated R constants against the resource table Robolectric loads. Every id
 * must resolve back to its own package, type and name. Each layout must inflate with the listed
 * ids present as exactly the stated view classes. The menu must inflate to two items in a fixed
 * order. All inflation goes through one themed context, so theme attributes in layouts and menus
 * resolve as they would in the app.
 */
package nl.ixtevia.quranmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* R.java against the resource package that aapt made from src/main/res and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIndexTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own context wrapped in
     * AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyConstantOfRNamesThatResource() throws Exception {
        // getClasses yields the public nested classes such as R.string and R.layout, whose simple
        // names match the type part of a resource name.
        for (Class<?> type : R.class.getClasses()) {
            // styleable holds int arrays and attribute indexes rather than resource ids, so
            // reading its fields as ids would fail or mismatch.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                // For example, R.layout.home_page must resolve to
                // nl.ixtevia.quranmp3:layout/home_page, so a shifted id fails here. getInt(null)
                // works because the constants are static.
                assertEquals("nl.ixtevia.quranmp3:" + type.getSimpleName() + "/" + field.getName(),
                        context.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void eachScreenHoldsItsViewsOfTheirKinds() {
        View home = inflate(R.layout.home_page);
        assertKind(home, LinearLayout.class, R.id.home_page_outer_layout, R.id.adView);
        assertKind(home, ListView.class, R.id.home_page_surahs_list);

        View row = inflate(R.layout.home_page_row);
        assertKind(row, TextView.class, R.id.home_page_left_textview, R.id.home_page_right_textview);
        assertKind(row, ImageButton.class, R.id.home_page_download_button, R.id.home_page_delete_button);

        View player = inflate(R.layout.media_player);
        assertKind(player, ScrollView.class, R.id.media_player_outer_scroll_view);
        assertKind(player, LinearLayout.class, R.id.media_player_view);
        assertKind(player, TextView.class, R.id.media_player_heading, R.id.media_player_select_reciter_text_view,
                R.id.media_player_text_view, R.id.media_player_translation_view);
        assertKind(player, Spinner.class, R.id.media_player_author_list, R.id.media_player_start_verse_spinner,
                R.id.media_player_end_verse_spinner);
        assertKind(player, SeekBar.class, R.id.media_player_seek);
        assertKind(player, ImageButton.class, R.id.media_player_prev, R.id.media_player_play,
                R.id.media_player_next, R.id.media_player_restart, R.id.media_player_repeat);

        View settings = inflate(R.layout.settings);
        assertKind(settings, LinearLayout.class, R.id.settings_outer_layout);
        assertKind(settings, TextView.class, R.id.settings_translation_text_view,
                R.id.settings_show_translation_text_view, R.id.settings_appearance_text_view,
                R.id.settings_other_text_view, R.id.settings__storage_location, R.id.settings_keep_screen_on_textView);
        // getClass equality means these ids must inflate to bare View, not to any subclass of it.
        assertKind(settings, View.class, R.id.settings_view_dark_1, R.id.settings_view_light_1,
                R.id.settings_view_dark2, R.id.settings_view_light2, R.id.settings_view_light_3,
                R.id.settings_view_dark_3, R.id.settings_view_light_4);
        assertKind(settings, Spinner.class, R.id.settings_translation_language, R.id.settings_theme,
                R.id.settings_arabic_font_size, R.id.settings_translation_font_size);
        assertKind(settings, CheckBox.class, R.id.settings_show_translation, R.id.settings_keep_screen_on);
    }

    @Test
    public void menuHoldsSettingsAndAboutUs() {
        // PopupMenu serves only as a source of an empty framework Menu to inflate into, and its
        // anchor view is never attached.
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(R.menu.menu, menu);
        // Count and order pin the menu to exactly these two items, with settings first.
        assertEquals(2, menu.size());
        assertEquals(R.id.menu_settings, menu.getItem(0).getItemId());
        assertEquals(R.id.menu_about_us, menu.getItem(1).getItemId());
    }

    private View inflate(int layout) {
        // With a null parent the root's layout params are dropped, which does not matter for
        // finding children by id.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    private void assertKind(View screen, Class<? extends View> kind, int... ids) {
        for (int id : ids) {
            View view = screen.findViewById(id);
            // The failure message is the id's entry name, such as media_player_seek, rather than a
            // bare number.
            assertNotNull(context.getResources().getResourceEntryName(id), view);
            // This is an exact class match, so a view that inflates as a subclass of kind fails.
            assertEquals(kind, view.getClass());
        }
    }
}
