/* Stand-in for the FMOD engine's logging library (libfmodL.so), which is not rebuilt here: FmodSound
 * only loads it. See README, "Stand-ins". */
