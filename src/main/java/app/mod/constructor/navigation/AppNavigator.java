/*
 * Shared holder of the NavController; navController must be set before LoadingPresenter.finish
 * navigates.
 */
package app.mod.constructor.navigation;

import androidx.navigation.NavController;

/**
 * The navigation controller of the current activity, for the presenters to move between screens.
 */
public class AppNavigator {
    public static final AppNavigator INSTANCE = new AppNavigator();

    public NavController navController;
}
