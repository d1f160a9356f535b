package request;

import androidx.annotation.NonNull;

import init.AppModule;

import java.util.Set;

public abstract class ModelClassProvider extends AppModule {
  /**
   * Subclasses must return a non-null set of model classes.
   */
  @NonNull
  public abstract Set<Class<?>> getModelClasses();
}
