/*
 * Wraps a request bean and flattens its fields into a string map of request parameters by
 * reflection. getRequestParameters walks the bean's class and each superclass up to Object, so
 * inherited fields such as regionCode are included. Annotations on each field then decide whether
 * it is skipped, renamed or JSON-encoded.
 */
package com.beldetec.farmingworkhelp.http.request_bean;

import com.google.gson.Gson;
import com.beldetec.farmingworkhelp.annotation.RequestParametersIgnore;
import com.beldetec.farmingworkhelp.annotation.RequestParametersJson;
import com.beldetec.farmingworkhelp.annotation.RequestParametersKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpRequest<T> {

    private T t;

    public HttpRequest(T t) {
        this.t = t;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    /**
     * Returns an empty map when t is null; otherwise one entry per non-null, non-ignored field,
     * e.g. a display field holding 1 becomes display=1.
     */
    public Map<String, String> getRequestParameters() {
        Map<String, String> parameters = new HashMap<>();
        if (t != null) {
            List<Field> fieldList = new ArrayList<>();
            Class tempClass = t.getClass();
            //到达最上层的父类(Object类)或父类为null时停止.
            while (tempClass != null && !tempClass.getName().toLowerCase().equals("java.lang.object")) {
                // getDeclaredFields returns private and static fields too; subclass fields are
                // listed first, so a superclass field with the same key overwrites the subclass
                // entry in the map.
                fieldList.addAll(Arrays.asList(tempClass.getDeclaredFields()));
                //得到父类,然后赋给自己
                tempClass = tempClass.getSuperclass();
            }
            for (Field field : fieldList) {
                try {
                    field.setAccessible(true);
                    RequestParametersIgnore ignore = field.getAnnotation(RequestParametersIgnore.class);
                    // The ignore marker is checked before the others, so it wins over them.
                    if (ignore != null && ignore.value()) {
                        continue;
                    }
                    if (field.get(t) == null) {
                        continue;
                    }
                    RequestParametersJson requestParametersJson = field.getAnnotation(RequestParametersJson.class);
                    // JSON is checked before the key annotation, so a field carrying both keeps
                    // its own field name.
                    if (requestParametersJson != null) {
                        //json
                        parameters.put(field.getName(), new Gson().toJson(field.get(t)));
                        continue;
                    }
                    RequestParametersKey requestParametersKey = field.getAnnotation(RequestParametersKey.class);
                    if (requestParametersKey != null) {
                        //key
                        parameters.put(requestParametersKey.value(), field.get(t).toString());
                        continue;
                    }
                    //普通
                    parameters.put(field.getName(), field.get(t).toString());
                } catch (Exception e) {
                    // A failing field is only logged; the loop goes on with the remaining fields.
                    e.printStackTrace();
                }
            }
        }

        return parameters;
    }

}
