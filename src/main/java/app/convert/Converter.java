package app.convert;

/**
 * value 转换器
 */
public interface Converter<T> {
    /**
     * Turns a value into its display string.
     */
    String convert(T value);
}
