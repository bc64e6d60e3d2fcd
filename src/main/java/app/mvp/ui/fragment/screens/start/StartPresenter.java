/*
 * Binds the start screen and its repository to the shared presenter base without adding behavior.
 */
package app.mvp.ui.fragment.screens.start;

import com.talledex.minemodconstructor.fragment.screens.start.StartFragment;

import app.mvp.ui.base.BasePresenter;

public class StartPresenter extends BasePresenter<StartFragment, StartRepository> {
}
