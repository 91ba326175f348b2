/*
 * Extension exposing a KClass's qualified name, null for local or anonymous classes.
 */
package app.viewmodel

import kotlin.reflect.KClass

inline fun <T : Any> KClass<T>.getCanonicalName(): String? = qualifiedName
