/*
 * Glide app module base whose subclasses must supply a set of model classes.
 */
package request;

import androidx.annotation.NonNull;

import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

public abstract class ModelClassProvider extends AppGlideModule {
  @NonNull
  public abstract Set<Class<?>> getModelClasses();
}
