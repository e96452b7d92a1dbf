/*
 * Hosts the tracing-practice screen: it inflates a layout with a toolbar, a navigation drawer and
 * a practice view, and hands that view to a PracticeController that does the practice work.
 * Options-menu items become controller calls (which text or font to show, whether the model is
 * visible, and which grid and stroke style to use). updateMenu mirrors the controller's state back
 * into the menu's icons and check marks. Drawer items open full pages added on top of this
 * fragment. The controller exists only from onCreateView to onDestroyView, so every menu path
 * checks it for null first.
 */
package com.norrofen.lianzi.writing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ads.response.parse.ClickDispatcher;

import com.google.android.material.navigation.NavigationView;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.about.AboutFragment;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.feedback.FeedbackFragment;
import com.norrofen.lianzi.font.ChooseFontFragment;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.lianzi.more.MoreFragment;
import com.norrofen.lianzi.settings.SettingsFragment;

import app.ui.BooleanCallback;
import app.ui.PracticeController;

public class LinmoFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener, BooleanCallback {

    /**
     * Set in onCreateView; onNavigationItemSelected relies on it being set by the time a drawer
     * item is chosen.
     */
    public DrawerLayout drawerLayout;
    /**
     * Null before onCreateView runs and after onDestroyView releases it; each method here tests it
     * before use.
     */
    public PracticeController presenter;

    @Override
    public final void onResume() {
        super.onResume();
        // Turn the options menu on once and refresh it while the fragment is shown.
        setHasOptionsMenu(true);
        // Unlike the menu step above, this reload runs on every call once a controller exists.
        if (presenter!=null) presenter.reloadPractice();
    }

    @Override
    public final void onPause() {
        // The null check covers a call that comes before the view, and so the controller, has been
        // created.
        if(presenter!=null) presenter.onPause();
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        // Dropping the reference after release makes later menu callbacks see null and return
        // false or leave the menu untouched.
        if(presenter != null){
            presenter.release();
            presenter=null;
        }
        super.onDestroyView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Without a controller no item is consumed, so the event falls through to other handlers.
        if(presenter==null) return false;
        int id = item.getItemId();
        if(id == R.id.action_choosefont){
            presenter.openChooserFragment( new ChooseFontFragment());
            return true;
        }else if(id == R.id.action_choosetext){
            ChooseTextFragment fragment = new ChooseTextFragment();
            Bundle args = new Bundle();
            // The chooser receives the text now shown, under the key currentText in its arguments.
            args.putString("currentText", presenter.sourceText);
            fragment.setArguments(args);
            presenter.openChooserFragment(fragment);
            return true;
        }else if(id == R.id.action_visible){
            // cancelCharAnimation runs before the flag flips, then updateTextVisibility(true)
            // redraws with the new value.
            presenter.cancelCharAnimation();
            presenter.traceVisible ^= true;
            presenter.updateTextVisibility(true);
            Fragment callbackFragment = presenter.callback;
            // A callback fragment, when set, must implement BooleanCallback or the cast throws
            // ClassCastException.
            if (callbackFragment != null) {
                ((BooleanCallback) callbackFragment).onValueChanged(presenter.traceVisible);
            }
            return true;
        }else if(id == R.id.no){
            // Grid ids map to style codes out of menu order: no 0, kou 1, tian 2, mi 3, jing 4,
            // mi_circle 5, huigong 6; updateMenu uses the same table to re-check the item.
            item.setChecked(true);
            presenter.setGridStyle(0);
            return true;
        }else if(id == R.id.kou){
            item.setChecked(true);
            presenter.setGridStyle(1);
            return true;
        }else if(id == R.id.tian){
            item.setChecked(true);
            presenter.setGridStyle(2);
            return true;
        }else if(id == R.id.mi){
            item.setChecked(true);
            presenter.setGridStyle(3);
            return true;
        }else if(id == R.id.mi_circle){
            item.setChecked(true);
            presenter.setGridStyle(5);
            return true;
        }else if(id == R.id.huigong){
            item.setChecked(true);
            presenter.setGridStyle(6);
            return true;
        }else if(id == R.id.jing){
            item.setChecked(true);
            presenter.setGridStyle(4);
            return true;
        }else if(id == R.id.thin){
            // Stroke choices are saved under stroke_style (thin 0, median 1, bold 2) before the
            // controller is told; apply writes asynchronously, so the UI thread is not blocked.
            item.setChecked(true);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(presenter.fragment.requireContext()).edit();
            editor.putInt("stroke_style", 0);
            editor.apply();
            presenter.applyStrokeWidth(0);
            return true;
        }
        else if(id == R.id.median){
            item.setChecked(true);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(presenter.fragment.requireContext()).edit();
            editor.putInt("stroke_style", 1);
            editor.apply();
            presenter.applyStrokeWidth(1);
            return true;
        }
        else if(id == R.id.bold){
            item.setChecked(true);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(presenter.fragment.requireContext()).edit();
            editor.putInt("stroke_style", 2);
            editor.apply();
            presenter.applyStrokeWidth(2);
            return true;
        }
        // Unknown ids, including the grid and stroke parent items that only open submenus, are
        // left unhandled.
        return false;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Re-syncs the menu on each call, so check marks follow state changed elsewhere.
        updateMenu(menu);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The items must be inflated before updateMenu looks them up; findItem returns null for
        // ids this menu lacks, hence the null checks there.
        inflater.inflate(R.menu.menu_linmo, menu);
        updateMenu(menu);
    }

    public final void updateMenu(Menu menu) {
        // Before a controller exists the inflated defaults stay as they are.
        if(presenter == null) return;
        MenuItem visibleItem = menu.findItem(R.id.action_visible);
        if(visibleItem != null){
            visibleItem.setIcon(presenter.traceVisible?R.drawable.ic_visibility_24dp_1f1f1f:R.drawable.ic_visibility_off_24dp_1f1f1f);
        }
        MenuItem gridItem = menu.findItem(R.id.action_grid);
        if(gridItem != null && gridItem.hasSubMenu()){
            Menu gridMenu = gridItem.getSubMenu();
            // Grid style is read from the default preferences, not from the controller; a missing
            // key gives 3, and the default case maps 3 and any unknown code to mi. Example: a
            // stored 4 checks jing.
            int currentStyle = PreferenceManager.getDefaultSharedPreferences(presenter.fragment.requireContext()).getInt("grid_style", 3);
            MenuItem currentItem;
            switch (currentStyle){
                case 0: currentItem = gridMenu.findItem(R.id.no); break;
                case 1: currentItem = gridMenu.findItem(R.id.kou); break;
                case 2: currentItem = gridMenu.findItem(R.id.tian); break;
                case 5: currentItem = gridMenu.findItem(R.id.mi_circle); break;
                case 6: currentItem = gridMenu.findItem(R.id.huigong); break;
                case 4: currentItem = gridMenu.findItem(R.id.jing); break;
                default: currentItem = gridMenu.findItem(R.id.mi); break;
            }
            if(currentItem != null)
                currentItem.setChecked(true);
        }

        MenuItem strokeItem = menu.findItem(R.id.action_stroke);
        if(strokeItem != null && strokeItem.hasSubMenu()){
            Menu strokeMenu = strokeItem.getSubMenu();
            // Stroke style comes from the controller instead; any value other than 0 or 2 checks
            // median, for example 1 or an out-of-range 7.
            int currentStyle = presenter.getStrokeStyle();
            MenuItem currentItem;
            switch (currentStyle){
                case 0: currentItem = strokeMenu.findItem(R.id.thin); break;
                case 2: currentItem = strokeMenu.findItem(R.id.bold); break;
                default: currentItem = strokeMenu.findItem(R.id.median); break;
            }
            if(currentItem != null)
                currentItem.setChecked(true);
        }
    }

    @Override
    public final void onValueChanged(boolean value) {
        // The value passed in is ignored; rebuilding the menu re-reads traceVisible from the
        // controller, which updates the eye icon.
        if(isAdded())
            requireActivity().invalidateOptionsMenu();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        drawerLayout=v.findViewById(R.id.drawer_layout);
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        ((AppCompatActivity)requireActivity()).setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                requireActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);

        // Bring the toggle's indicator in line with the current drawer state.
        toggle.syncState();

        // With the drawer indicator off, the toolbar's navigation button goes back.
        toggle.setToolbarNavigationClickListener(new ClickDispatcher(11, this));
        NavigationView navigationView = v.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Created last, after the toolbar, drawer and navigation listener are wired, and given the
        // inflated root view.
        presenter = new PracticeController(this, v, this);
        return v;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        BaseFragment fragment = null;
        int id = item.getItemId();
        // Only these five ids open a page; any other id leaves fragment null and goes straight on
        // to the drawer call below.
        if(id == R.id.nav_buy){
            fragment = new BuyFragment();
        } else if(id == R.id.nav_more){
            fragment = new MoreFragment();
        } else if(id == R.id.nav_feedback){
            fragment = new FeedbackFragment();
        } else if(id == R.id.nav_settings){
            fragment = new SettingsFragment();
        } else if(id == R.id.nav_about){
            fragment = new AboutFragment();
        }
        if (fragment != null) {
            FragmentManager fm=getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // The pop animations repeat the enter and exit pair, so going back slides the page out
            // the same way.
            fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_from_bottom, R.anim.fragment_exit_to_bottom,
                    R.anim.fragment_enter_from_bottom, R.anim.fragment_exit_to_bottom);
            // Op code 1 adds the page into R.id.container over the current content; this screen is
            // not removed.
            fragmentTransaction.add(R.id.container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

        drawerLayout.closeDrawers();
        // Returning false leaves the drawer item unmarked as selected, since each page opens over
        // this screen rather than replacing it.
        return false;
    }

}
