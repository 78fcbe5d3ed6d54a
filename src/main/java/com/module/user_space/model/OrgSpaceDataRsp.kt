/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package com.module.user_space.model

class OrgSpaceDataRsp
