/*
 * Options a migrator holds for combining migrated data: skip, overwrite or merge.
 */
package app.account3;

public enum MergeStrategy
{
  Skip,

  Overwrite,

  Merge
}
