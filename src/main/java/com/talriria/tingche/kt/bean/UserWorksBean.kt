/*
 * Groups three lists, each nullable, so readers must handle absent ones.
 */
package com.talriria.tingche.kt.bean

data class UserWorksBean(
  val curriculumList: CurriculumList?,
  val caseList: CaseList?,
  val questionsList: QuestionsList?
)
