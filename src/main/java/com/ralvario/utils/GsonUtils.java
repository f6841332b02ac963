/*
 * Wraps Gson to turn objects into JSON and to parse JSON back into one object, a list, a list of
 * lists, or a map. Type erasure hides generic arguments at runtime, so the full target type is
 * rebuilt by hand: TypeClass pairs a raw class with at most one type argument, and listOf wraps
 * any element type as a List of it. The list and map parsers return an empty collection when the
 * input is empty, when Gson throws JsonSyntaxException (after printing the stack trace), or when
 * the parse yields null. toJson and fromJsonToClass add no such handling. Each call builds a fresh
 * Gson.
 */
package com.ralvario.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralvario.bean.QuestionBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    /**
     * 序列化
     * @param object 对象
     * @param <R> 泛型
     * @return 返回序列化后的json字符串
     */
    public static <R> String toJson(R object){
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 反序列化 用于单个对象
     * @param json json字符串
     * @param rClass 类
     * @param <R> 泛型
     * @return 反序列化后的对象
     */
    public static <R> R fromJsonToClass(String json,Class<R> rClass){
        Gson gson = new Gson();
        // TypeClass with a null second class reports no type arguments, so Gson resolves the
        // target only through the raw class rClass.
        return gson.fromJson(json,new TypeClass(rClass,null));
    }

    /**
     * 反序列化 用于List
     * @param json json字符串
     * @param rClass 类
     * @param <R> 泛型
     * @return 反序列化后的对象
     */
    public static <R> ArrayList<R> fromJsonToList(String json, Class<R> rClass){
        ArrayList<R> retList = new ArrayList<>();
        if (!TextUtils.isEmpty(json)){
            try {
                Gson gson = new Gson();
                // The type passed is List with rClass as its one argument. Without it Gson could
                // not know the element class and would not build rClass instances.
                retList = gson.fromJson(json,new TypeClass(List.class,rClass));
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        // The JSON literal null parses to null, so without this check the caller would get null
        // instead of an empty list.
        return retList == null?new ArrayList<>():retList;
    }

    public static <R> ArrayList<ArrayList<R>> fromJsonToList2(String json, Class<R> rClass){
        ArrayList<ArrayList<R>> retList = null;
        if (!TextUtils.isEmpty(json)){
            try {
                Gson gson = new Gson();
                // listOf nested twice gives a List of Lists of rClass. For example, "[[1,2],[3]]"
                // with Integer.class yields two inner lists of sizes 2 and 1.
                retList = gson.fromJson(json,listOf(listOf(rClass)));
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        return retList == null?new ArrayList<>():retList;
    }

    /**
     * The owner type is null because List is a top-level interface, not a nested one.
     */
    private static Type listOf(final Type elementType){
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{elementType};
            }

            @Override
            public Type getRawType() {
                return List.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

    public static Map<String, String> fromJsonToString(String json){
        Map<String, String> map = null;
        if (!TextUtils.isEmpty(json)){
            try {
                Gson gson = new Gson();
                map = gson.fromJson(json, new TypeToken<Map<String,String>>(){}.getType());
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        return map == null?new HashMap<String, String>():map;
    }
    public static Map<Integer, QuestionBean> fromJsonToQuestionBean(String json){
        Map<Integer, QuestionBean> map = null;
        if (!TextUtils.isEmpty(json)){
            try {
                Gson gson = new Gson();
                // Object keys in JSON are always strings, so Gson converts each key to Integer.
                // For example, {"3":{...}} maps key 3 to one parsed QuestionBean.
                map = gson.fromJson(json, new TypeToken<Map<Integer,QuestionBean>>(){}.getType());
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        return map == null?new HashMap<>():map;
    }






    /**
     * A minimal ParameterizedType: oneClass is the raw type, twoClass the only type argument, and
     * threeClass the owner type.
     */
    private static class TypeClass implements ParameterizedType {

        Class oneClass;
        Class twoClass;
        Class threeClass;

        public TypeClass(Class oneClass, Class twoClass) {
           this(oneClass,twoClass,null);
        }

        public TypeClass(Class oneClass, Class twoClass, Class threeClass) {
            this.oneClass = oneClass;
            this.twoClass = twoClass;
            this.threeClass = threeClass;
        }

        @Override
        public Type[] getActualTypeArguments() {
            // With no second class it returns an empty array rather than one null element.
            return twoClass == null?new Type[0]:new Type[]{twoClass};
        }

        @Override
        public Type getRawType() {
            return oneClass;
        }

        @Override
        public Type getOwnerType() {
            return threeClass;
        }
    }
}
