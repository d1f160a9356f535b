package converter;

/**
 * Type converters of AppDatabase. Every column of its entities is a plain number or string, so none
 * is needed yet.
 */
public class DatabaseTypeConverters {
}
