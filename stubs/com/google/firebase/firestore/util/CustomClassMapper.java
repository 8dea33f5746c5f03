// Stand-in for Firestore's object mapper: turns objects into plain maps and lists and back, by bean getters, setters and fields, honouring @PropertyName, @Exclude, @DocumentId and @IgnoreExtraProperties.
package com.google.firebase.firestore.util;

import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentId;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.PropertyName;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CustomClassMapper {
    private static final Map<Class<?>, BeanMapper<?>> mappers = new ConcurrentHashMap<>();

    /** An object as Firestore stores it: maps, lists, strings, numbers, booleans, dates and the like. */
    public static Object convertToPlainJavaTypes(Object object) {
        return serialize(object, "");
    }

    /** Plain data (as a snapshot holds it) as an instance of the class. */
    public static <T> T convertToCustomClass(Object object, Class<T> clazz, DocumentReference docRef) {
        return deserializeToClass(object, clazz, docRef, "");
    }

    // ---------- Serializing ----------

    @SuppressWarnings("unchecked")
    private static Object serialize(Object o, String path) {
        if (o == null) return null;
        if (o instanceof Number) {
            if (o instanceof Long || o instanceof Integer || o instanceof Double || o instanceof Float) return o;
            throw new IllegalArgumentException(error(path, "Numbers of type " + o.getClass().getSimpleName() + " are not supported, please use an int, long, float or double"));
        }
        if (o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Character) throw new IllegalArgumentException(error(path, "Characters are not supported, please use Strings"));
        if (o instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException(error(path, "Maps with non-string keys are not supported"));
                }
                String key = (String) entry.getKey();
                result.put(key, serialize(entry.getValue(), path.isEmpty() ? key : path + "." + key));
            }
            return result;
        }
        if (o instanceof Collection) {
            if (!(o instanceof List) && !(o instanceof Set)) {
                throw new IllegalArgumentException(error(path, "Serializing Collections is not supported, please use Lists instead"));
            }
            List<Object> result = new ArrayList<>();
            int i = 0;
            for (Object element : (Collection<Object>) o) result.add(serialize(element, path + "." + i++));
            return result;
        }
        if (o.getClass().isArray()) throw new IllegalArgumentException(error(path, "Serializing Arrays is not supported, please use Lists instead"));
        if (o instanceof Enum) {
            String name = ((Enum<?>) o).name();
            try {
                PropertyName propertyName = o.getClass().getField(name).getAnnotation(PropertyName.class);
                return propertyName != null ? propertyName.value() : name;
            } catch (NoSuchFieldException e) {
                return name;
            }
        }
        if (o instanceof Date || o instanceof Timestamp || o instanceof DocumentReference || o instanceof FieldValue) return o;
        if (o instanceof Class) throw new IllegalArgumentException(error(path, "Serializing Classes is not supported"));
        return ((BeanMapper<Object>) mapper(o.getClass())).serialize(o, path);
    }

    // ---------- Deserializing ----------

    @SuppressWarnings("unchecked")
    private static <T> T deserializeToType(Object o, Type type, DocumentReference docRef, String path) {
        if (o == null) return null;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            if (List.class.isAssignableFrom(raw) || Collection.class.equals(raw) || Set.class.isAssignableFrom(raw)) {
                if (!(o instanceof List)) throw new RuntimeException(error(path, "Expected a List, but got a " + o.getClass()));
                Collection<Object> result = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
                int i = 0;
                for (Object element : (List<Object>) o) {
                    result.add(deserializeToType(element, parameterized.getActualTypeArguments()[0], docRef, path + "." + i++));
                }
                return (T) result;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (!(o instanceof Map)) throw new RuntimeException(error(path, "Expected a Map while deserializing, but got a " + o.getClass()));
                Map<String, Object> result = new HashMap<>();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) o).entrySet()) {
                    result.put(entry.getKey(), deserializeToType(entry.getValue(), parameterized.getActualTypeArguments()[1], docRef, path + "." + entry.getKey()));
                }
                return (T) result;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                throw new RuntimeException(error(path, "Collections are not supported, please use Lists instead"));
            }
            return (T) deserializeToClass(o, raw, docRef, path);
        }
        if (type instanceof WildcardType) {
            return deserializeToType(o, ((WildcardType) type).getUpperBounds()[0], docRef, path);
        }
        if (type instanceof TypeVariable) {
            return deserializeToType(o, ((TypeVariable<?>) type).getBounds()[0], docRef, path);
        }
        return (T) deserializeToClass(o, (Class<?>) type, docRef, path);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T deserializeToClass(Object o, Class<T> clazz, DocumentReference docRef, String path) {
        if (o == null) return null;
        if (clazz == Object.class) return (T) o;
        if (clazz == Integer.class || clazz == int.class) return (T) toInteger(o, path);
        if (clazz == Long.class || clazz == long.class) return (T) toLong(o, path);
        if (clazz == Double.class || clazz == double.class) return (T) toDouble(o, path);
        if (clazz == Float.class || clazz == float.class) return (T) (Float) toDouble(o, path).floatValue();
        if (clazz == Boolean.class || clazz == boolean.class) {
            if (o instanceof Boolean) return (T) o;
            throw new RuntimeException(error(path, "Failed to convert value of type " + o.getClass().getName() + " to boolean"));
        }
        if (clazz == Number.class && o instanceof Number) return (T) o;
        if (clazz == String.class) {
            if (o instanceof String) return (T) o;
            throw new RuntimeException(error(path, "Failed to convert value of type " + o.getClass().getName() + " to String"));
        }
        if (clazz == Date.class) {
            if (o instanceof Date) return (T) o;
            if (o instanceof Timestamp) return (T) ((Timestamp) o).toDate();
            throw new RuntimeException(error(path, "Failed to convert value of type " + o.getClass().getName() + " to Date"));
        }
        if (clazz == Timestamp.class) {
            if (o instanceof Timestamp) return (T) o;
            if (o instanceof Date) return (T) new Timestamp((Date) o);
            throw new RuntimeException(error(path, "Failed to convert value of type " + o.getClass().getName() + " to Timestamp"));
        }
        if (clazz == DocumentReference.class) {
            if (o instanceof DocumentReference) return (T) o;
            throw new RuntimeException(error(path, "Failed to convert value of type " + o.getClass().getName() + " to DocumentReference"));
        }
        if (clazz.isEnum()) {
            if (!(o instanceof String)) {
                throw new RuntimeException(error(path, "Expected a String while deserializing to enum " + clazz + " but got a " + o.getClass()));
            }
            for (Field field : clazz.getFields()) {
                if (!field.isEnumConstant()) continue;
                PropertyName propertyName = field.getAnnotation(PropertyName.class);
                String name = propertyName != null ? propertyName.value() : field.getName();
                if (name.equals(o)) return (T) Enum.valueOf((Class) clazz, field.getName());
            }
            throw new RuntimeException(error(path, "Could not find enum value of " + clazz.getName() + " for value \"" + o + "\""));
        }
        if (List.class.isAssignableFrom(clazz) || Map.class.isAssignableFrom(clazz)) {
            if (clazz.isInstance(o)) return (T) o;
            throw new RuntimeException(error(path, "Failed to convert value of type " + o.getClass().getName() + " to " + clazz.getName()));
        }
        if (clazz.isArray()) throw new RuntimeException(error(path, "Converting to Arrays is not supported, please use Lists instead"));
        if (!(o instanceof Map)) {
            throw new RuntimeException(error(path, "Can't convert object of type " + o.getClass().getName() + " to type " + clazz.getName()));
        }
        return mapper(clazz).deserialize((Map<String, Object>) o, docRef, path);
    }

    private static Integer toInteger(Object o, String path) {
        if (o instanceof Integer) return (Integer) o;
        if (o instanceof Long || o instanceof Double) {
            double value = ((Number) o).doubleValue();
            if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) return ((Number) o).intValue();
            throw new RuntimeException(error(path, "Numeric value out of 32-bit integer range: " + value + ". Did you mean to use a long or double instead of an int?"));
        }
        throw new RuntimeException(error(path, "Failed to convert a value of type " + o.getClass().getName() + " to int"));
    }

    private static Long toLong(Object o, String path) {
        if (o instanceof Integer || o instanceof Long) return ((Number) o).longValue();
        if (o instanceof Double) {
            double value = (Double) o;
            if (value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) return (long) value;
            throw new RuntimeException(error(path, "Numeric value out of 64-bit long range: " + value + ". Did you mean to use a double instead of a long?"));
        }
        throw new RuntimeException(error(path, "Failed to convert a value of type " + o.getClass().getName() + " to long"));
    }

    private static Double toDouble(Object o, String path) {
        if (o instanceof Double) return (Double) o;
        if (o instanceof Integer || o instanceof Long || o instanceof Float) return ((Number) o).doubleValue();
        throw new RuntimeException(error(path, "Failed to convert a value of type " + o.getClass().getName() + " to double"));
    }

    private static String error(String path, String reason) {
        return path.isEmpty() ? reason : "Could not deserialize object. " + reason + " (found in field '" + path + "')";
    }

    @SuppressWarnings("unchecked")
    private static <T> BeanMapper<T> mapper(Class<T> clazz) {
        return (BeanMapper<T>) mappers.computeIfAbsent(clazz, BeanMapper::new);
    }

    /** The properties of one class: public getters and fields name them; setters and fields (any visibility) take them back. */
    private static final class BeanMapper<T> {
        private final Class<T> clazz;
        private final Constructor<T> constructor;
        private final boolean ignoreExtraProperties;
        /** Lower-cased property name to property name. */
        private final Map<String, String> properties = new LinkedHashMap<>();
        private final Map<String, Method> getters = new HashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new HashMap<>();
        private final Set<String> documentIdProperties = new HashSet<>();

        BeanMapper(Class<T> clazz) {
            this.clazz = clazz;
            this.ignoreExtraProperties = clazz.isAnnotationPresent(IgnoreExtraProperties.class);
            Constructor<T> found;
            try {
                found = clazz.getDeclaredConstructor();
                found.setAccessible(true);
            } catch (NoSuchMethodException e) {
                found = null;
            }
            this.constructor = found;

            for (Method method : clazz.getMethods()) {
                if (!isGetter(method)) continue;
                String name = propertyName(method);
                addProperty(name);
                method.setAccessible(true);
                if (!getters.containsKey(name)) getters.put(name, method);
                if (method.isAnnotationPresent(DocumentId.class)) documentIdProperties.add(name);
            }
            for (Field field : clazz.getFields()) {
                if (!isPublicField(field)) continue;
                addProperty(propertyName(field));
            }
            // Setters and fields of any visibility serve properties that a getter or public field named.
            Class<?> current = clazz;
            do {
                for (Method method : current.getDeclaredMethods()) {
                    if (!isSetter(method)) continue;
                    String name = propertyName(method);
                    String existing = properties.get(name.toLowerCase(Locale.US));
                    if (existing == null) continue;
                    if (!existing.equals(name)) {
                        throw new RuntimeException("Found setter on " + current.getName() + " with invalid case-sensitive name: " + method.getName());
                    }
                    if (!setters.containsKey(name)) {
                        method.setAccessible(true);
                        setters.put(name, method);
                        if (method.isAnnotationPresent(DocumentId.class)) documentIdProperties.add(name);
                    }
                }
                for (Field field : current.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Exclude.class)) continue;
                    String name = propertyName(field);
                    if (properties.containsKey(name.toLowerCase(Locale.US)) && !fields.containsKey(name)) {
                        field.setAccessible(true);
                        fields.put(name, field);
                        if (field.isAnnotationPresent(DocumentId.class)) documentIdProperties.add(name);
                    }
                }
                current = current.getSuperclass();
            } while (current != null && current != Object.class);
            if (properties.isEmpty()) throw new RuntimeException("No properties to serialize found on class " + clazz.getName());
        }

        private void addProperty(String name) {
            String old = properties.put(name.toLowerCase(Locale.US), name);
            if (old != null && !old.equals(name)) {
                throw new RuntimeException("Found two getters or fields with conflicting case sensitivity for property: " + name.toLowerCase(Locale.US));
            }
        }

        Map<String, Object> serialize(T object, String path) {
            Map<String, Object> result = new HashMap<>();
            for (String name : properties.values()) {
                if (documentIdProperties.contains(name)) continue;
                Object value;
                try {
                    Method getter = getters.get(name);
                    value = getter != null ? getter.invoke(object) : fields.get(name).get(object);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
                result.put(name, CustomClassMapper.serialize(value, path.isEmpty() ? name : path + "." + name));
            }
            return result;
        }

        T deserialize(Map<String, Object> values, DocumentReference docRef, String path) {
            if (constructor == null) {
                throw new RuntimeException(error(path, "Class " + clazz.getName() + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped."));
            }
            T instance;
            try {
                instance = constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String name = entry.getKey();
                String childPath = path.isEmpty() ? name : path + "." + name;
                Method setter = setters.get(name);
                Field field = fields.get(name);
                if (setter != null) {
                    set(setter, instance, deserializeToType(entry.getValue(), setter.getGenericParameterTypes()[0], docRef, childPath));
                } else if (field != null) {
                    set(field, instance, deserializeToType(entry.getValue(), field.getGenericType(), docRef, childPath));
                } else if (!ignoreExtraProperties) {
                    String message = "No setter/field for " + name + " found on class " + clazz.getName();
                    if (properties.containsKey(name.toLowerCase(Locale.US))) message += " (fields/setters are case sensitive!)";
                    Log.w("Firestore", message);
                }
            }
            if (docRef != null) {
                for (String name : documentIdProperties) {
                    Method setter = setters.get(name);
                    Field field = fields.get(name);
                    Class<?> type = setter != null ? setter.getParameterTypes()[0] : field.getType();
                    Object id = type == DocumentReference.class ? docRef : docRef.getId();
                    if (setter != null) set(setter, instance, id);
                    else set(field, instance, id);
                }
            }
            return instance;
        }

        private static void set(AccessibleObject target, Object instance, Object value) {
            try {
                if (target instanceof Method) ((Method) target).invoke(instance, value);
                else ((Field) target).set(instance, value);
            } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                throw new RuntimeException("Could not deserialize object. Failed to set " + target + " to " + value, e);
            }
        }

        private static boolean isGetter(Method method) {
            String name = method.getName();
            return (name.startsWith("get") || name.startsWith("is"))
                && method.getDeclaringClass() != Object.class
                && Modifier.isPublic(method.getModifiers())
                && !Modifier.isStatic(method.getModifiers())
                && method.getReturnType() != Void.TYPE
                && method.getParameterTypes().length == 0
                && !method.isBridge()
                && !method.isAnnotationPresent(Exclude.class);
        }

        private static boolean isSetter(Method method) {
            return method.getName().startsWith("set")
                && method.getDeclaringClass() != Object.class
                && !Modifier.isStatic(method.getModifiers())
                && method.getReturnType() == Void.TYPE
                && method.getParameterTypes().length == 1
                && !method.isBridge()
                && !method.isAnnotationPresent(Exclude.class);
        }

        private static boolean isPublicField(Field field) {
            int modifiers = field.getModifiers();
            return field.getDeclaringClass() != Object.class
                && Modifier.isPublic(modifiers)
                && !Modifier.isStatic(modifiers)
                && !Modifier.isTransient(modifiers)
                && !field.isAnnotationPresent(Exclude.class);
        }

        private static String propertyName(Method method) {
            PropertyName annotation = method.getAnnotation(PropertyName.class);
            return annotation != null ? annotation.value() : serializedName(method.getName());
        }

        private static String propertyName(Field field) {
            PropertyName annotation = field.getAnnotation(PropertyName.class);
            return annotation != null ? annotation.value() : field.getName();
        }

        /** getFooBar, setFooBar and isFooBar name fooBar; a leading run of capitals is lower-cased (getURL names url). */
        private static String serializedName(String methodName) {
            String prefix = methodName.startsWith("get") ? "get" : methodName.startsWith("set") ? "set" : "is";
            char[] chars = methodName.substring(prefix.length()).toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) chars[i] = Character.toLowerCase(chars[i]);
            return new String(chars);
        }
    }
}
