/*
 * Captures a generic type for Gson-style use, either from an anonymous subclass's type argument or
 * from an explicit Type. It keeps the canonical form, the raw class and a cached hash, so tokens
 * for equal types compare equal.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A direct instance, or a subclass that gives no type argument, has a plain Class as its
        // generic superclass and is rejected.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        this.hash = type.hashCode();
    }

    public TypeToken(Type type) {
        if (type == null) {
            throw new NullPointerException();
        }
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?> && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
