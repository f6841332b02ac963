package com.ralvario.network;

import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.base.BaseModel;
import com.ralvario.exception.ApiException;

import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

/**
 * Unwraps a reply envelope into its payload. A failed envelope becomes an ApiException with the
 * server's code and message; a rejected token also posts "ResetAccount", which every open
 * BaseActivity handles by clearing the user.
 */
public class RetrofitFunc<T> implements Function<BaseModel<T>, T> {

    /**
     * Code of a failed envelope whose cstk token the server no longer accepts.
     */
    static final String TOKEN_INVALID = "TOKEN_INVALID";

    @SuppressWarnings("unchecked")
    @Override
    public T apply(BaseModel<T> model) {
        check(model);
        // RxJava cannot carry null, so a reply without payload (logout, save, ...) hands on the
        // envelope itself; those callers take the result as a plain Object.
        return model.getData() == null ? (T) model : model.getData();
    }

    static void check(BaseModel<?> model) {
        if (!model.isSuccess()) {
            if (TOKEN_INVALID.equals(model.getCode())) {
                EventBus.getDefault().post(new EvenBusBean("ResetAccount"));
            }
            throw new ApiException(model.getCode(), model.getZhMsg());
        }
    }
}
