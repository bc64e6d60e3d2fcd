package com.talledex.minemodconstructor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.model.AppConfigSharedModel;

import app.mod.constructor.base.MvpActivity;
import app.core.common.screen.model.CurrentStep;
import app.mod.constructor.navigation.AppNavigator;
import app.mod.constructor.navigation.LoadingIndicator;

/**
 * Главная активность приложения.
 *
 * Помимо создания визуализации приложения эта активность также настраивает навигатор
 *  и индикатор загрузки.
 */
public class MainActivity extends MvpActivity {
    @BindView(R.id.loading_animation)
    public ImageView loadingAnimation;
    @BindView(R.id.loading_text)
    public TextView loadingText;

    /**
     * Метод, лишь перенаправляющий результат во фрагменты внутри NavHostFragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed only to fragments directly inside a NavHostFragment; fragments nested
        // deeper, or outside any nav host, receive nothing from here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                for (Fragment childFragment : fragment.getChildFragmentManager().getFragments()) {
                    childFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Выполняет все первичные настройки при создании активности
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppNavigator appNavigator = AppNavigator.INSTANCE;

        // объявление макета
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // inflated layout and throws if loading_animation or loading_text is absent.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // инициализация навигатора
        NavController navController = Navigation.findNavController(ActivityCompat.requireViewById(this, R.id.nav_host_fragment));
        // Startup fails here rather than leaving the navigator without a controller.
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        // The navigator is a single shared instance, so it always points to the controller of the
        // most recently created activity.
        appNavigator.navController = navController;

        // инициализация загрузчика
        LoadingIndicator loadingIndicator = LoadingIndicator.INSTANCE_LOADER;
        // The shared loader keeps this activity's views. Every onCreate, including one after
        // recreation, replaces them with the new instances.
        loadingIndicator.loadingAnimation = loadingAnimation;
        loadingIndicator.loadingText = loadingText;

        // инициализация вьюмодели
        AppConfigSharedModel appConfigSharedModel = new ViewModelProvider(this).get(AppConfigSharedModel.class);

        // при восстановлении активности заново задаём навигацию и текущий шаг
        if (savedInstanceState != null) {
            // On recreation the navigation is set up again and the step goes back to
            // INFO_STEP_ONE, so a restored activity does not continue from the step it was on. The
            // view model is scoped to this activity through ViewModelProvider and survives
            // configuration changes, so the step has to be reset explicitly.
            appNavigator.navController.setGraph(R.navigation.nav_graph, null);
            appConfigSharedModel.setCurrentStep(CurrentStep.INFO_STEP_ONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
