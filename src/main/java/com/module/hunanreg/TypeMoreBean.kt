/*
 * Key/value option that may hold a nested list of child options.
 */
package com.module.hunanreg

data class TypeMoreBean(var key_name: String?, var key_value: String?, val name: String?, val sub: List<TypeMoreBean>?)
