package com.zenridor.core.project.model;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Converts the project model to the XML text of project.udw and back, as java.beans XML.
 */
public class ConverterUtil {

    public static String convertToXml(Object bean) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(out, "UTF-8", true, 0);
        encoder.writeObject(bean);
        encoder.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Returns the bean that the text holds, or null when the text does not hold a bean of that
     * class.
     */
    public static <T> T convertToJavaBean(String xml, Class<T> beanClass) {
        XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
                null, e -> { }, beanClass.getClassLoader());
        try {
            Object bean = decoder.readObject();
            return beanClass.isInstance(bean) ? beanClass.cast(bean) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            decoder.close();
        }
    }
}
