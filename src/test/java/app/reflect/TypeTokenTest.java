/*
 * Checks that an anonymous TypeToken subclass captures List<String>: its raw type, its toString,
 * and equality and hash code with a second capture of the same type. It also checks that
 * List<Integer> is not equal, and that a subclass without a type argument throws "Missing type
 * parameter.".
 */
package app.reflect;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.List;

public class TypeTokenTest {
    @Test
    public void capturesTypeArgument() {
        TypeToken<List<String>> token = new TypeToken<List<String>>() { };
        assertEquals(List.class, token.rawType);
        assertEquals("java.util.List<java.lang.String>", token.toString());
        assertEquals(token, new TypeToken<List<String>>() { });
        assertEquals(token.hashCode(), new TypeToken<List<String>>() { }.hashCode());
        assertNotEquals(token, new TypeToken<List<Integer>>() { });
        RuntimeException e = assertThrows(RuntimeException.class, () -> new TypeToken() { });
        assertEquals("Missing type parameter.", e.getMessage());
    }
}
