package com.mivilia.lijingvideo;

/**
 * The playback controller field of VideoActivity (declared there, no member of it is called).
 */
class Controller {
}
