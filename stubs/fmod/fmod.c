/* Stand-in for the FMOD engine library (libfmod.so), which is not rebuilt here: FmodSound only loads
 * it. See README, "Stand-ins". */
