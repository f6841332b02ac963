package com.ralvario.network;

import com.ralvario.bean.base.BaseData;
import com.ralvario.bean.base.BaseModel;
import com.ralvario.exception.ApiException;

import io.reactivex.functions.Function;

/**
 * Unwraps a reply whose payload is a BaseData holder into the holder's data (a token, an id, a
 * flag, an order number, ...). Failures are handled as in RetrofitFunc.
 */
public class RetrofitDataFunc<T> implements Function<BaseModel<BaseData<T>>, T> {

    @Override
    public T apply(BaseModel<BaseData<T>> model) {
        RetrofitFunc.check(model);
        // Every caller expects a value of type T, so a reply without one is a failure.
        if (model.getData() == null || model.getData().data == null) {
            throw new ApiException("NO_DATA", "暂无数据");
        }
        return model.getData().data;
    }
}
