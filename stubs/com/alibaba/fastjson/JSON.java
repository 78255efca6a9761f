package com.alibaba.fastjson;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.deser.std.UntypedObjectDeserializer;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for fastjson's JSON facade, handing the work to Jackson databind. As fastjson does, it
 * reads beans through their getters and setters (and public fields), takes key names from
 * {@link JSONField}, matches keys without regard to case, ignores unknown keys, leaves out null
 * values when writing, and gives objects and arrays of untyped values as JSONObject and
 * JSONArray. Null or empty text parses to null; malformed text throws IllegalArgumentException.
 */
public abstract class JSON {

    static final ObjectMapper MAPPER = createMapper();

    private static ObjectMapper createMapper() {
        TypeFactory types = TypeFactory.defaultInstance();
        SimpleModule module = new SimpleModule();
        module.addDeserializer(Object.class, new UntypedObjectDeserializer(
                types.constructType(JSONArray.class), types.constructType(JSONObject.class)));
        ObjectMapper mapper = new ObjectMapper();
        mapper.setAnnotationIntrospector(new JSONFieldIntrospector());
        mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        mapper.setDefaultPropertyInclusion(
                JsonInclude.Value.construct(JsonInclude.Include.NON_NULL, JsonInclude.Include.NON_NULL));
        mapper.registerModule(module);
        return mapper;
    }

    public static JSONObject parseObject(String text) {
        return parseObject(text, JSONObject.class);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return parseObject(text, (Type) clazz);
    }

    public static <T> T parseObject(String text, Type type) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(text, MAPPER.getTypeFactory().constructType(type));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return parseObject(text, MAPPER.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
    }

    public static String toJSONString(Object object) {
        return toJSONString(object, false);
    }

    public static String toJSONString(Object object, boolean prettyFormat) {
        try {
            return prettyFormat ? MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(object)
                    : MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public String toJSONString() {
        return toJSONString(this);
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    /**
     * Takes the key of a getter, setter or field from its {@link JSONField}.
     */
    private static class JSONFieldIntrospector extends JacksonAnnotationIntrospector {
        @Override
        public PropertyName findNameForSerialization(Annotated a) {
            JSONField field = _findAnnotation(a, JSONField.class);
            return field != null ? PropertyName.construct(field.name()) : super.findNameForSerialization(a);
        }

        @Override
        public PropertyName findNameForDeserialization(Annotated a) {
            JSONField field = _findAnnotation(a, JSONField.class);
            return field != null ? PropertyName.construct(field.name()) : super.findNameForDeserialization(a);
        }
    }
}
