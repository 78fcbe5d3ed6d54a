/*
 * One nullable string, marked as a SmartColumn with id 5 and autoCount enabled.
 */
package com.module.user_space.model

import com.bin.david.form.annotation.SmartColumn

class ChildData(
    @SmartColumn(name = "子类",
        id = 5,
        autoCount = true
    ) var child: String?
) {}
