/*
 * Returns the Gson type captured by ListTypeToken, ArrayList<Object>, for every T.
 */
package app.typeutil;

import com.facebook.appevents.ml.e_2;

import java.lang.reflect.Type;

public abstract class ListTypeHolder<T> {
	public final Type getListType() {
		Type type = (new ListTypeToken()).getType();
		e_2.g(type, "object : TypeToken<ArrayList<T>>() {}.type");
		return type;
	}
}
