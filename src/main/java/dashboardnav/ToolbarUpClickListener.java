package dashboardnav;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

/**
 * The toolbar's up click: navigates up, or hands the click to the configuration's fallback.
 */
public final class ToolbarUpClickListener implements View.OnClickListener {
    public final NavController controller;
    public final AppBarConfiguration configuration;

    public ToolbarUpClickListener(NavController controller, AppBarConfiguration configuration) {
        this.controller = controller;
        this.configuration = configuration;
    }

    @Override
    public void onClick(View view) {
        // navigateUp's result is dropped. When there is no up destination, navigateUp calls the
        // configuration's fallback listener.
        NavigationUI.navigateUp(controller, configuration);
    }
}
