/*
 * Holds an action, its id and display text, each possibly null.
 */
package com.module.user_space.model

data class ActionDataBean(val action:String?,
                          val action_id:String?,
                          val action_text:String?)
