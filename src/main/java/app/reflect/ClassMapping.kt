/*
 * Converts between Kotlin and Java class objects, mapping primitive Java classes to their wrapper
 * classes.
 */
package app.reflect

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

// 原始类型返回对应的包装类，其余类型原样返回
fun <T : Any> getBoxedJavaClass(kClass: KClass<T>): Class<T> {
    val java = kClass.java
    // Matches on the primitive's name, e.g. Int::class has the Java class "int", which yields
    // java.lang.Integer; "void" yields Void.
    if (!java.isPrimitive) return java
    else
        return when (java.name) {
            "boolean" -> return Boolean::class.javaObjectType as Class<T>
            "char" -> return Char::class.javaObjectType as Class<T>
            "byte" -> return Byte::class.javaObjectType as Class<T>
            "short" -> return Short::class.javaObjectType as Class<T>
            "int" -> return Int::class.javaObjectType as Class<T>
            "float" -> return Float::class.javaObjectType as Class<T>
            "long" -> return Long::class.javaObjectType as Class<T>
            "double" -> return Double::class.javaObjectType as Class<T>
            "void" -> return Void::class.java as Class<T>
            else -> java
        } as Class<T>
}

/**
 * Wraps a Java Class as a KClass; getKotlinClass is the name Java callers see.
 */
@JvmName("getKotlinClass")
fun <T : Any> Class<T>.toKotlinClass(): KClass<T> = Reflection.getOrCreateKotlinClass(this) as KClass<T>
