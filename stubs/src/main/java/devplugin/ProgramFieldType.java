package devplugin;

/**
 * Stand-in for TV-Browser's program field types: the fields a data service fills and plug-ins read.
 */
public enum ProgramFieldType {
  AGE_LIMIT_TYPE, PRODUCTION_YEAR_TYPE, ORIGIN_TYPE, ORIGINAL_TITLE_TYPE, DIRECTOR_TYPE, MODERATION_TYPE,
  CAMERA_TYPE, SCRIPT_TYPE, MUSIC_TYPE, ACTOR_LIST_TYPE
}
