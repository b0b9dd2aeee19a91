/*
 * Loads a class by name through reflection, creates it with its no-argument constructor and
 * returns it as a GlideModule. Each failure maps to a separate exception. A missing class raises
 * IllegalArgumentException, a failed construction raises RuntimeException wrapping the cause, and
 * an object of the wrong type raises RuntimeException.
 */
package app.glide;

import android.support.v4.media.c_2;

import com.bumptech.glide.module.GlideModule;

public final class GlideModuleLoader {
  public static GlideModule instantiateModule(String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module;
    try {
      // Class.newInstance needs an accessible no-argument constructor, and exceptions thrown by
      // that constructor propagate unwrapped.
      module = clazz.newInstance();
    } catch (InstantiationException e) {
      throw new RuntimeException(c_2.b(
        "Unable to instantiate GlideModule implementation for ", clazz), e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(c_2.b(
        "Unable to instantiate GlideModule implementation for ", clazz), e);
    }

    if (!(module instanceof GlideModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }
    return (GlideModule) module;
  }
}
