package com.ralvario.network;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.exception.ApiException;
import com.ralvario.exception.GlobalErrorInflater;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of one request. Subclasses implement onSucess and may override the two
 * onFailure methods. With showLoading set, the progress dialog of the screen the request belongs
 * to is shown from subscription until the request ends.
 */
public abstract class RetrofitObserver<T> implements Observer<T> {

    private Activity activity;
    private Fragment fragment;
    private boolean showLoading;

    public RetrofitObserver() {
    }

    public RetrofitObserver(RetrofitExampleInterface retrofitExample) {
        this(retrofitExample, false);
    }

    public RetrofitObserver(RetrofitExampleInterface retrofitExample, boolean showLoading) {
        this(retrofitExample.getActivityExample(), retrofitExample.getFragmentExample(), showLoading);
    }

    public RetrofitObserver(Activity activity, Fragment fragment, boolean showLoading) {
        this.activity = activity;
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).showProgress();
            } else if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showProgress();
            }
        }
    }

    @Override
    public void onNext(T t) {
        onSucess(t);
    }

    /**
     * Server failures arrive as an ApiException, anything else (no network, timeout, HTTP error,
     * bad JSON) is turned into one first. onFailure(ApiException) sees it first; unless it returns
     * true, onFailure(String) gets the message.
     */
    @Override
    public void onError(Throwable e) {
        hideProgress();
        ApiException exception = GlobalErrorInflater.getError(e);
        if (!onFailure(exception)) {
            onFailure(exception.getZhMsg());
        }
    }

    @Override
    public void onComplete() {
        hideProgress();
    }

    public abstract void onSucess(T data);

    /**
     * Return true when the failure is handled here, false to pass its message to
     * onFailure(String).
     */
    public boolean onFailure(ApiException e) {
        return false;
    }

    public void onFailure(String msg) {
    }

    private void hideProgress() {
        if (showLoading) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).hideProgress();
            } else if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideProgress();
            }
        }
    }
}
