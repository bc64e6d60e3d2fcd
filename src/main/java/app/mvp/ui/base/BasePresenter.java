/*
 * Generic presenter holding public view and repository fields, set from outside.
 */
package app.mvp.ui.base;

/**
 * Presenter of one screen: its view and the repository that holds the screen's data.
 */
public abstract class BasePresenter<V, R> {
    public V view;
    public R repository;
}
