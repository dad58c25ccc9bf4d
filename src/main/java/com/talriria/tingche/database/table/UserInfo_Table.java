/*
 * Maps the UserInfo model onto a SQLite table named UserInfo through DBFlow's ModelAdapter, with
 * 58 TEXT columns keyed by user_id alone. The static Property fields give typed column references
 * for building queries, and getProperty turns a raw column name back into one of them. The SQL
 * strings supply the insert, update, delete and create statements, and the bind methods fill their
 * placeholders from the model's getters in one fixed column order. loadFromCursor does the
 * reverse, copying a row back into a model through its setters. Insert, update, delete and the
 * existence check all depend on placeholder position or on user_id, so the column order and the
 * key must stay the same in every method.
 */
package com.talriria.tingche.database.table;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Used to simplify accessing properties for {@link UserInfo}.
 */
public final class UserInfo_Table extends ModelAdapter<UserInfo> {
  /**
   * Primary Key
   */
  public static final Property<String> user_id = new Property<String>(UserInfo.class, "user_id");

  /**
   * Each Property names one column. Together with user_id above they make up the 58 columns in
   * ALL_COLUMN_PROPERTIES. All are typed as String to match the TEXT columns declared in
   * getCreationQuery.
   */
  public static final Property<String> unionid = new Property<String>(UserInfo.class, "unionid");

  public static final Property<String> name = new Property<String>(UserInfo.class, "name");

  public static final Property<String> nickname = new Property<String>(UserInfo.class, "nickname");

  public static final Property<String> user_number = new Property<String>(UserInfo.class, "user_number");

  public static final Property<String> tel = new Property<String>(UserInfo.class, "tel");

  public static final Property<String> img = new Property<String>(UserInfo.class, "img");

  /**
   * This column is stored and read as a String, like every other column here, so any numeric
   * meaning of money, integral, age or the various counters is left to the code that reads the
   * model.
   */
  public static final Property<String> money = new Property<String>(UserInfo.class, "money");

  public static final Property<String> integral = new Property<String>(UserInfo.class, "integral");

  public static final Property<String> introduction = new Property<String>(UserInfo.class, "introduction");

  public static final Property<String> add_time = new Property<String>(UserInfo.class, "add_time");

  public static final Property<String> is_vip = new Property<String>(UserInfo.class, "is_vip");

  public static final Property<String> grade_id = new Property<String>(UserInfo.class, "grade_id");

  public static final Property<String> is_real = new Property<String>(UserInfo.class, "is_real");

  public static final Property<String> age = new Property<String>(UserInfo.class, "age");

  public static final Property<String> is_first = new Property<String>(UserInfo.class, "is_first");

  public static final Property<String> provinceName = new Property<String>(UserInfo.class, "provinceName");

  public static final Property<String> cityName = new Property<String>(UserInfo.class, "cityName");

  public static final Property<String> areaName = new Property<String>(UserInfo.class, "areaName");

  public static final Property<String> province = new Property<String>(UserInfo.class, "province");

  public static final Property<String> city = new Property<String>(UserInfo.class, "city");

  public static final Property<String> area = new Property<String>(UserInfo.class, "area");

  public static final Property<String> GradeName = new Property<String>(UserInfo.class, "GradeName");

  public static final Property<String> GradeUrl = new Property<String>(UserInfo.class, "GradeUrl");

  /**
   * The id column is an ordinary value column. Update, delete, exists and
   * getPrimaryConditionClause all locate a row by user_id only, never by id.
   */
  public static final Property<String> id = new Property<String>(UserInfo.class, "id");

  public static final Property<String> openid = new Property<String>(UserInfo.class, "openid");

  public static final Property<String> tel_prefix = new Property<String>(UserInfo.class, "tel_prefix");

  public static final Property<String> ticket = new Property<String>(UserInfo.class, "ticket");

  public static final Property<String> vip_start_tma = new Property<String>(UserInfo.class, "vip_start_tma");

  public static final Property<String> vip_end_tma = new Property<String>(UserInfo.class, "vip_end_tma");

  public static final Property<String> status = new Property<String>(UserInfo.class, "status");

  public static final Property<String> user_password = new Property<String>(UserInfo.class, "user_password");

  public static final Property<String> pay_password = new Property<String>(UserInfo.class, "pay_password");

  public static final Property<String> source = new Property<String>(UserInfo.class, "source");

  public static final Property<String> address = new Property<String>(UserInfo.class, "address");

  public static final Property<String> addip = new Property<String>(UserInfo.class, "addip");

  public static final Property<String> endip = new Property<String>(UserInfo.class, "endip");

  public static final Property<String> pid = new Property<String>(UserInfo.class, "pid");

  public static final Property<String> experience = new Property<String>(UserInfo.class, "experience");

  public static final Property<String> card_num = new Property<String>(UserInfo.class, "card_num");

  public static final Property<String> face_card = new Property<String>(UserInfo.class, "face_card");

  public static final Property<String> identity_card = new Property<String>(UserInfo.class, "identity_card");

  public static final Property<String> bank_name = new Property<String>(UserInfo.class, "bank_name");

  public static final Property<String> bank_number = new Property<String>(UserInfo.class, "bank_number");

  public static final Property<String> bank_type_id = new Property<String>(UserInfo.class, "bank_type_id");

  public static final Property<String> end_time = new Property<String>(UserInfo.class, "end_time");

  public static final Property<String> open_way = new Property<String>(UserInfo.class, "open_way");

  public static final Property<String> msg_number = new Property<String>(UserInfo.class, "msg_number");

  public static final Property<String> is_sign = new Property<String>(UserInfo.class, "is_sign");

  public static final Property<String> follow_number = new Property<String>(UserInfo.class, "follow_number");

  public static final Property<String> order_number = new Property<String>(UserInfo.class, "order_number");

  public static final Property<String> dingyue_number = new Property<String>(UserInfo.class, "dingyue_number");

  public static final Property<String> collection_count = new Property<String>(UserInfo.class, "collection_count");

  public static final Property<String> token = new Property<String>(UserInfo.class, "token");

  public static final Property<String> is_pay_password = new Property<String>(UserInfo.class, "is_pay_password");

  public static final Property<String> customer_service_tel = new Property<String>(UserInfo.class, "customer_service_tel");

  public static final Property<String> occupation = new Property<String>(UserInfo.class, "occupation");

  public static final Property<String> occupationMsg = new Property<String>(UserInfo.class, "occupationMsg");

  /**
   * The order of this array matches the column list in getCompiledStatementQuery and the
   * placeholder positions in both bind methods. A column added or moved here has to be added or
   * moved the same way in those strings and methods, in getCreationQuery, in
   * getUpdateStatementQuery, in bindToInsertValues, in loadFromCursor and in the getProperty
   * switch.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{user_id,unionid,name,nickname,user_number,tel,img,money,integral,introduction,add_time,is_vip,grade_id,is_real,age,is_first,provinceName,cityName,areaName,province,city,area,GradeName,GradeUrl,id,openid,tel_prefix,ticket,vip_start_tma,vip_end_tma,status,user_password,pay_password,source,address,addip,endip,pid,experience,card_num,face_card,identity_card,bank_name,bank_number,bank_type_id,end_time,open_way,msg_number,is_sign,follow_number,order_number,dingyue_number,collection_count,token,is_pay_password,customer_service_tel,occupation,occupationMsg};

  /**
   * Resolves a raw column name to its Property by quoting it with backticks when needed and
   * matching the quoted form. For example, "user_id" becomes "`user_id`" and returns user_id,
   * while an already quoted "`tel`" matches as it is. Matching is exact and case sensitive, so
   * "gradename" does not find GradeName and falls through to the exception.
   */
  @Override
  public final Property getProperty(String rawName) {
    // Every switch key is in quoted form, so this quoting step is what lets callers pass either
    // bare or quoted names.
    final String columnName = QueryBuilder.quoteIfNeeded(rawName);
    switch (columnName) {
      case "`user_id`": {
        return user_id;
      }
      case "`unionid`": {
        return unionid;
      }
      case "`name`": {
        return name;
      }
      case "`nickname`": {
        return nickname;
      }
      case "`user_number`": {
        return user_number;
      }
      case "`tel`": {
        return tel;
      }
      case "`img`": {
        return img;
      }
      case "`money`": {
        return money;
      }
      case "`integral`": {
        return integral;
      }
      case "`introduction`": {
        return introduction;
      }
      case "`add_time`": {
        return add_time;
      }
      case "`is_vip`": {
        return is_vip;
      }
      case "`grade_id`": {
        return grade_id;
      }
      case "`is_real`": {
        return is_real;
      }
      case "`age`": {
        return age;
      }
      case "`is_first`": {
        return is_first;
      }
      case "`provinceName`": {
        return provinceName;
      }
      case "`cityName`": {
        return cityName;
      }
      case "`areaName`": {
        return areaName;
      }
      case "`province`": {
        return province;
      }
      case "`city`": {
        return city;
      }
      case "`area`": {
        return area;
      }
      // Mixed-case names such as GradeName and GradeUrl must be passed with exactly this
      // capitalization to match.
      case "`GradeName`": {
        return GradeName;
      }
      case "`GradeUrl`": {
        return GradeUrl;
      }
      case "`id`": {
        return id;
      }
      case "`openid`": {
        return openid;
      }
      case "`tel_prefix`": {
        return tel_prefix;
      }
      case "`ticket`": {
        return ticket;
      }
      case "`vip_start_tma`": {
        return vip_start_tma;
      }
      case "`vip_end_tma`": {
        return vip_end_tma;
      }
      case "`status`": {
        return status;
      }
      case "`user_password`": {
        return user_password;
      }
      case "`pay_password`": {
        return pay_password;
      }
      case "`source`": {
        return source;
      }
      case "`address`": {
        return address;
      }
      case "`addip`": {
        return addip;
      }
      case "`endip`": {
        return endip;
      }
      case "`pid`": {
        return pid;
      }
      case "`experience`": {
        return experience;
      }
      case "`card_num`": {
        return card_num;
      }
      case "`face_card`": {
        return face_card;
      }
      case "`identity_card`": {
        return identity_card;
      }
      case "`bank_name`": {
        return bank_name;
      }
      case "`bank_number`": {
        return bank_number;
      }
      case "`bank_type_id`": {
        return bank_type_id;
      }
      case "`end_time`": {
        return end_time;
      }
      case "`open_way`": {
        return open_way;
      }
      case "`msg_number`": {
        return msg_number;
      }
      case "`is_sign`": {
        return is_sign;
      }
      case "`follow_number`": {
        return follow_number;
      }
      case "`order_number`": {
        return order_number;
      }
      case "`dingyue_number`": {
        return dingyue_number;
      }
      case "`collection_count`": {
        return collection_count;
      }
      case "`token`": {
        return token;
      }
      case "`is_pay_password`": {
        return is_pay_password;
      }
      case "`customer_service_tel`": {
        return customer_service_tel;
      }
      case "`occupation`": {
        return occupation;
      }
      case "`occupationMsg`": {
        return occupationMsg;
      }
      // Any name that is not one of the 58 columns ends here with an IllegalArgumentException
      // instead of a null return, including a column that belongs to another table.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * holderDef is the DBFlow database definition this adapter is registered with. It is passed to
   * ModelAdapter unchanged.
   */
  public UserInfo_Table(DatabaseDefinition holderDef) {
    super(holderDef);
  }

  /**
   * The name is returned already wrapped in backticks, which matches the quoting used in every SQL
   * string below.
   */
  @Override
  public final String getTableName() {
    return "`UserInfo`";
  }

  /**
   * This insert has one placeholder per column, 58 in all, in the same order as
   * ALL_COLUMN_PROPERTIES, and bindToInsertStatement fills them by position. No conflict clause is
   * given, so inserting a user_id that already exists is rejected by SQLite as a primary key
   * constraint error.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserInfo`(`user_id`,`unionid`,`name`,`nickname`,`user_number`,`tel`,`img`,`money`,`integral`,`introduction`,`add_time`,`is_vip`,`grade_id`,`is_real`,`age`,`is_first`,`provinceName`,`cityName`,`areaName`,`province`,`city`,`area`,`GradeName`,`GradeUrl`,`id`,`openid`,`tel_prefix`,`ticket`,`vip_start_tma`,`vip_end_tma`,`status`,`user_password`,`pay_password`,`source`,`address`,`addip`,`endip`,`pid`,`experience`,`card_num`,`face_card`,`identity_card`,`bank_name`,`bank_number`,`bank_type_id`,`end_time`,`open_way`,`msg_number`,`is_sign`,`follow_number`,`order_number`,`dingyue_number`,`collection_count`,`token`,`is_pay_password`,`customer_service_tel`,`occupation`,`occupationMsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * CREATE TABLE IF NOT EXISTS leaves an existing table untouched. A column added to this string
   * therefore only reaches databases created afterwards, and databases that already exist need a
   * migration to gain it. Every column is TEXT, and user_id is the only primary key column.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UserInfo`(`user_id` TEXT, `unionid` TEXT, `name` TEXT, `nickname` TEXT, `user_number` TEXT, `tel` TEXT, `img` TEXT, `money` TEXT, `integral` TEXT, `introduction` TEXT, `add_time` TEXT, `is_vip` TEXT, `grade_id` TEXT, `is_real` TEXT, `age` TEXT, `is_first` TEXT, `provinceName` TEXT, `cityName` TEXT, `areaName` TEXT, `province` TEXT, `city` TEXT, `area` TEXT, `GradeName` TEXT, `GradeUrl` TEXT, `id` TEXT, `openid` TEXT, `tel_prefix` TEXT, `ticket` TEXT, `vip_start_tma` TEXT, `vip_end_tma` TEXT, `status` TEXT, `user_password` TEXT, `pay_password` TEXT, `source` TEXT, `address` TEXT, `addip` TEXT, `endip` TEXT, `pid` TEXT, `experience` TEXT, `card_num` TEXT, `face_card` TEXT, `identity_card` TEXT, `bank_name` TEXT, `bank_number` TEXT, `bank_type_id` TEXT, `end_time` TEXT, `open_way` TEXT, `msg_number` TEXT, `is_sign` TEXT, `follow_number` TEXT, `order_number` TEXT, `dingyue_number` TEXT, `collection_count` TEXT, `token` TEXT, `is_pay_password` TEXT, `customer_service_tel` TEXT, `occupation` TEXT, `occupationMsg` TEXT, PRIMARY KEY(`user_id`))";
  }

  /**
   * Ties this adapter to the UserInfo class, so DBFlow uses it for every UserInfo read and write.
   */
  @Override
  public final Class<UserInfo> getModelClass() {
    return UserInfo.class;
  }

  /**
   * Callers all share the one static array. Writing into it would change the column list seen by
   * every user of the adapter.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Rewrites all 58 columns, user_id included, and selects the row by user_id through a 59th
   * placeholder. Both the SET value and the WHERE value come from the same getter in
   * bindToUpdateStatement. If a loaded model's user_id is changed, the update therefore looks for
   * the new key rather than the row the model was read from.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserInfo` SET `user_id`=?,`unionid`=?,`name`=?,`nickname`=?,`user_number`=?,`tel`=?,`img`=?,`money`=?,`integral`=?,`introduction`=?,`add_time`=?,`is_vip`=?,`grade_id`=?,`is_real`=?,`age`=?,`is_first`=?,`provinceName`=?,`cityName`=?,`areaName`=?,`province`=?,`city`=?,`area`=?,`GradeName`=?,`GradeUrl`=?,`id`=?,`openid`=?,`tel_prefix`=?,`ticket`=?,`vip_start_tma`=?,`vip_end_tma`=?,`status`=?,`user_password`=?,`pay_password`=?,`source`=?,`address`=?,`addip`=?,`endip`=?,`pid`=?,`experience`=?,`card_num`=?,`face_card`=?,`identity_card`=?,`bank_name`=?,`bank_number`=?,`bank_type_id`=?,`end_time`=?,`open_way`=?,`msg_number`=?,`is_sign`=?,`follow_number`=?,`order_number`=?,`dingyue_number`=?,`collection_count`=?,`token`=?,`is_pay_password`=?,`customer_service_tel`=?,`occupation`=?,`occupationMsg`=? WHERE `user_id`=?";
  }

  /**
   * Deletes by primary key alone. bindToDeleteStatement supplies that single value.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserInfo` WHERE `user_id`=?";
  }

  /**
   * Binds each getter to its placeholder index plus start, so start shifts the whole block. With
   * start 0, user_id goes to placeholder 1 and occupationMsg to 58. With start 2, they go to 3 and
   * 60. bindStringOrNull binds SQL NULL when a getter returns null instead of failing.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserInfo model, int start) {
    // Position 1 plus start must stay user_id, because the compiled insert lists user_id first.
    statement.bindStringOrNull(1 + start, model.getUser_id());
    statement.bindStringOrNull(2 + start, model.getUnionid());
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindStringOrNull(4 + start, model.getNickname());
    statement.bindStringOrNull(5 + start, model.getUser_number());
    statement.bindStringOrNull(6 + start, model.getTel());
    statement.bindStringOrNull(7 + start, model.getImg());
    statement.bindStringOrNull(8 + start, model.getMoney());
    statement.bindStringOrNull(9 + start, model.getIntegral());
    statement.bindStringOrNull(10 + start, model.getIntroduction());
    statement.bindStringOrNull(11 + start, model.getAdd_time());
    statement.bindStringOrNull(12 + start, model.getIs_vip());
    statement.bindStringOrNull(13 + start, model.getGrade_id());
    statement.bindStringOrNull(14 + start, model.getIs_real());
    statement.bindStringOrNull(15 + start, model.getAge());
    statement.bindStringOrNull(16 + start, model.getIs_first());
    statement.bindStringOrNull(17 + start, model.getProvinceName());
    statement.bindStringOrNull(18 + start, model.getCityName());
    statement.bindStringOrNull(19 + start, model.getAreaName());
    statement.bindStringOrNull(20 + start, model.getProvince());
    statement.bindStringOrNull(21 + start, model.getCity());
    statement.bindStringOrNull(22 + start, model.getArea());
    statement.bindStringOrNull(23 + start, model.getGradeName());
    statement.bindStringOrNull(24 + start, model.getGradeUrl());
    // Position 25 is the separate id column, which has nothing to do with the key bound at
    // position 1.
    statement.bindStringOrNull(25 + start, model.getId());
    statement.bindStringOrNull(26 + start, model.getOpenid());
    statement.bindStringOrNull(27 + start, model.getTel_prefix());
    statement.bindStringOrNull(28 + start, model.getTicket());
    statement.bindStringOrNull(29 + start, model.getVip_start_tma());
    statement.bindStringOrNull(30 + start, model.getVip_end_tma());
    statement.bindStringOrNull(31 + start, model.getStatus());
    statement.bindStringOrNull(32 + start, model.getUser_password());
    statement.bindStringOrNull(33 + start, model.getPay_password());
    statement.bindStringOrNull(34 + start, model.getSource());
    statement.bindStringOrNull(35 + start, model.getAddress());
    statement.bindStringOrNull(36 + start, model.getAddip());
    statement.bindStringOrNull(37 + start, model.getEndip());
    statement.bindStringOrNull(38 + start, model.getPid());
    statement.bindStringOrNull(39 + start, model.getExperience());
    statement.bindStringOrNull(40 + start, model.getCard_num());
    statement.bindStringOrNull(41 + start, model.getFace_card());
    statement.bindStringOrNull(42 + start, model.getIdentity_card());
    statement.bindStringOrNull(43 + start, model.getBank_name());
    statement.bindStringOrNull(44 + start, model.getBank_number());
    statement.bindStringOrNull(45 + start, model.getBank_type_id());
    statement.bindStringOrNull(46 + start, model.getEnd_time());
    statement.bindStringOrNull(47 + start, model.getOpen_way());
    statement.bindStringOrNull(48 + start, model.getMsg_number());
    statement.bindStringOrNull(49 + start, model.getIs_sign());
    statement.bindStringOrNull(50 + start, model.getFollow_number());
    statement.bindStringOrNull(51 + start, model.getOrder_number());
    statement.bindStringOrNull(52 + start, model.getDingyue_number());
    statement.bindStringOrNull(53 + start, model.getCollection_count());
    statement.bindStringOrNull(54 + start, model.getToken());
    statement.bindStringOrNull(55 + start, model.getIs_pay_password());
    statement.bindStringOrNull(56 + start, model.getCustomer_service_tel());
    statement.bindStringOrNull(57 + start, model.getOccupation());
    // This last binding uses 58 plus start, matching the 58 placeholders of the compiled insert
    // when start is 0.
    statement.bindStringOrNull(58 + start, model.getOccupationMsg());
  }

  /**
   * Fills the 59 placeholders of getUpdateStatementQuery with fixed indexes and no start offset.
   * Indexes 1 to 58 are the SET values in column order, and index 59 is the key for the WHERE
   * clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserInfo model) {
    // Index 1 writes user_id into the SET list as well, so the key column is rewritten with the
    // same value it is matched by.
    statement.bindStringOrNull(1, model.getUser_id());
    statement.bindStringOrNull(2, model.getUnionid());
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getNickname());
    statement.bindStringOrNull(5, model.getUser_number());
    statement.bindStringOrNull(6, model.getTel());
    statement.bindStringOrNull(7, model.getImg());
    statement.bindStringOrNull(8, model.getMoney());
    statement.bindStringOrNull(9, model.getIntegral());
    statement.bindStringOrNull(10, model.getIntroduction());
    statement.bindStringOrNull(11, model.getAdd_time());
    statement.bindStringOrNull(12, model.getIs_vip());
    statement.bindStringOrNull(13, model.getGrade_id());
    statement.bindStringOrNull(14, model.getIs_real());
    statement.bindStringOrNull(15, model.getAge());
    statement.bindStringOrNull(16, model.getIs_first());
    statement.bindStringOrNull(17, model.getProvinceName());
    statement.bindStringOrNull(18, model.getCityName());
    statement.bindStringOrNull(19, model.getAreaName());
    statement.bindStringOrNull(20, model.getProvince());
    statement.bindStringOrNull(21, model.getCity());
    statement.bindStringOrNull(22, model.getArea());
    statement.bindStringOrNull(23, model.getGradeName());
    statement.bindStringOrNull(24, model.getGradeUrl());
    statement.bindStringOrNull(25, model.getId());
    statement.bindStringOrNull(26, model.getOpenid());
    statement.bindStringOrNull(27, model.getTel_prefix());
    statement.bindStringOrNull(28, model.getTicket());
    statement.bindStringOrNull(29, model.getVip_start_tma());
    statement.bindStringOrNull(30, model.getVip_end_tma());
    statement.bindStringOrNull(31, model.getStatus());
    statement.bindStringOrNull(32, model.getUser_password());
    statement.bindStringOrNull(33, model.getPay_password());
    statement.bindStringOrNull(34, model.getSource());
    statement.bindStringOrNull(35, model.getAddress());
    statement.bindStringOrNull(36, model.getAddip());
    statement.bindStringOrNull(37, model.getEndip());
    statement.bindStringOrNull(38, model.getPid());
    statement.bindStringOrNull(39, model.getExperience());
    statement.bindStringOrNull(40, model.getCard_num());
    statement.bindStringOrNull(41, model.getFace_card());
    statement.bindStringOrNull(42, model.getIdentity_card());
    statement.bindStringOrNull(43, model.getBank_name());
    statement.bindStringOrNull(44, model.getBank_number());
    statement.bindStringOrNull(45, model.getBank_type_id());
    statement.bindStringOrNull(46, model.getEnd_time());
    statement.bindStringOrNull(47, model.getOpen_way());
    statement.bindStringOrNull(48, model.getMsg_number());
    statement.bindStringOrNull(49, model.getIs_sign());
    statement.bindStringOrNull(50, model.getFollow_number());
    statement.bindStringOrNull(51, model.getOrder_number());
    statement.bindStringOrNull(52, model.getDingyue_number());
    statement.bindStringOrNull(53, model.getCollection_count());
    statement.bindStringOrNull(54, model.getToken());
    statement.bindStringOrNull(55, model.getIs_pay_password());
    statement.bindStringOrNull(56, model.getCustomer_service_tel());
    statement.bindStringOrNull(57, model.getOccupation());
    statement.bindStringOrNull(58, model.getOccupationMsg());
    // Index 59 fills the WHERE user_id=? placeholder from the model's current user_id, so the row
    // updated is whichever row holds that value now. If no row has it, nothing is changed.
    statement.bindStringOrNull(59, model.getUser_id());
  }

  /**
   * Binds only the key, which fills the single placeholder of getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserInfo model) {
    statement.bindStringOrNull(1, model.getUser_id());
  }

  /**
   * Builds ContentValues for insert paths that take a value map rather than the compiled
   * statement. The keys are the quoted column names, spelled the same way as in the SQL strings. A
   * null getter result is stored as a null entry, which writes NULL into that column.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, UserInfo model) {
    values.put("`user_id`", model.getUser_id());
    values.put("`unionid`", model.getUnionid());
    values.put("`name`", model.getName());
    values.put("`nickname`", model.getNickname());
    values.put("`user_number`", model.getUser_number());
    values.put("`tel`", model.getTel());
    values.put("`img`", model.getImg());
    values.put("`money`", model.getMoney());
    values.put("`integral`", model.getIntegral());
    values.put("`introduction`", model.getIntroduction());
    values.put("`add_time`", model.getAdd_time());
    values.put("`is_vip`", model.getIs_vip());
    values.put("`grade_id`", model.getGrade_id());
    values.put("`is_real`", model.getIs_real());
    values.put("`age`", model.getAge());
    values.put("`is_first`", model.getIs_first());
    values.put("`provinceName`", model.getProvinceName());
    values.put("`cityName`", model.getCityName());
    values.put("`areaName`", model.getAreaName());
    values.put("`province`", model.getProvince());
    values.put("`city`", model.getCity());
    values.put("`area`", model.getArea());
    values.put("`GradeName`", model.getGradeName());
    values.put("`GradeUrl`", model.getGradeUrl());
    values.put("`id`", model.getId());
    values.put("`openid`", model.getOpenid());
    values.put("`tel_prefix`", model.getTel_prefix());
    values.put("`ticket`", model.getTicket());
    values.put("`vip_start_tma`", model.getVip_start_tma());
    values.put("`vip_end_tma`", model.getVip_end_tma());
    values.put("`status`", model.getStatus());
    values.put("`user_password`", model.getUser_password());
    values.put("`pay_password`", model.getPay_password());
    values.put("`source`", model.getSource());
    values.put("`address`", model.getAddress());
    values.put("`addip`", model.getAddip());
    values.put("`endip`", model.getEndip());
    values.put("`pid`", model.getPid());
    values.put("`experience`", model.getExperience());
    values.put("`card_num`", model.getCard_num());
    values.put("`face_card`", model.getFace_card());
    values.put("`identity_card`", model.getIdentity_card());
    values.put("`bank_name`", model.getBank_name());
    values.put("`bank_number`", model.getBank_number());
    values.put("`bank_type_id`", model.getBank_type_id());
    values.put("`end_time`", model.getEnd_time());
    values.put("`open_way`", model.getOpen_way());
    values.put("`msg_number`", model.getMsg_number());
    values.put("`is_sign`", model.getIs_sign());
    values.put("`follow_number`", model.getFollow_number());
    values.put("`order_number`", model.getOrder_number());
    values.put("`dingyue_number`", model.getDingyue_number());
    values.put("`collection_count`", model.getCollection_count());
    values.put("`token`", model.getToken());
    values.put("`is_pay_password`", model.getIs_pay_password());
    values.put("`customer_service_tel`", model.getCustomer_service_tel());
    values.put("`occupation`", model.getOccupation());
    values.put("`occupationMsg`", model.getOccupationMsg());
  }

  /**
   * Reports whether a row with the model's user_id is already stored. Two models with the same
   * user_id but different id values count as the same row here.
   */
  @Override
  public final boolean exists(UserInfo model, DatabaseWrapper wrapper) {
    // selectCountOf builds a SELECT COUNT over UserInfo filtered by the key clause. hasData is
    // true when that count is greater than zero.
    return SQLite.selectCountOf()
    .from(UserInfo.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Builds the WHERE condition used by exists and other key lookups. It contains a single user_id
   * equality and involves no other column.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(UserInfo model) {
    // OperatorGroup.clause() starts an empty group. The one and() call below makes the whole
    // condition user_id equal to the model's value.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(user_id.eq(model.getUser_id()));
    return clause;
  }

  /**
   * Copies one cursor row into the given model, looking up columns by their unquoted names.
   * getStringOrDefault yields null when a column is NULL or absent from the cursor. A query that
   * selects only some columns therefore sets the remaining fields to null rather than throwing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, UserInfo model) {
    // The model is filled in place. Every field it held before is replaced, with null where the
    // cursor has no value.
    model.setUser_id(cursor.getStringOrDefault("user_id"));
    model.setUnionid(cursor.getStringOrDefault("unionid"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setNickname(cursor.getStringOrDefault("nickname"));
    model.setUser_number(cursor.getStringOrDefault("user_number"));
    model.setTel(cursor.getStringOrDefault("tel"));
    model.setImg(cursor.getStringOrDefault("img"));
    model.setMoney(cursor.getStringOrDefault("money"));
    model.setIntegral(cursor.getStringOrDefault("integral"));
    model.setIntroduction(cursor.getStringOrDefault("introduction"));
    model.setAdd_time(cursor.getStringOrDefault("add_time"));
    model.setIs_vip(cursor.getStringOrDefault("is_vip"));
    model.setGrade_id(cursor.getStringOrDefault("grade_id"));
    model.setIs_real(cursor.getStringOrDefault("is_real"));
    model.setAge(cursor.getStringOrDefault("age"));
    model.setIs_first(cursor.getStringOrDefault("is_first"));
    model.setProvinceName(cursor.getStringOrDefault("provinceName"));
    model.setCityName(cursor.getStringOrDefault("cityName"));
    model.setAreaName(cursor.getStringOrDefault("areaName"));
    model.setProvince(cursor.getStringOrDefault("province"));
    model.setCity(cursor.getStringOrDefault("city"));
    model.setArea(cursor.getStringOrDefault("area"));
    model.setGradeName(cursor.getStringOrDefault("GradeName"));
    model.setGradeUrl(cursor.getStringOrDefault("GradeUrl"));
    // id is read into its own field here and plays no part in identifying the row.
    model.setId(cursor.getStringOrDefault("id"));
    model.setOpenid(cursor.getStringOrDefault("openid"));
    model.setTel_prefix(cursor.getStringOrDefault("tel_prefix"));
    model.setTicket(cursor.getStringOrDefault("ticket"));
    model.setVip_start_tma(cursor.getStringOrDefault("vip_start_tma"));
    model.setVip_end_tma(cursor.getStringOrDefault("vip_end_tma"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setUser_password(cursor.getStringOrDefault("user_password"));
    model.setPay_password(cursor.getStringOrDefault("pay_password"));
    model.setSource(cursor.getStringOrDefault("source"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setAddip(cursor.getStringOrDefault("addip"));
    model.setEndip(cursor.getStringOrDefault("endip"));
    model.setPid(cursor.getStringOrDefault("pid"));
    model.setExperience(cursor.getStringOrDefault("experience"));
    model.setCard_num(cursor.getStringOrDefault("card_num"));
    model.setFace_card(cursor.getStringOrDefault("face_card"));
    model.setIdentity_card(cursor.getStringOrDefault("identity_card"));
    model.setBank_name(cursor.getStringOrDefault("bank_name"));
    model.setBank_number(cursor.getStringOrDefault("bank_number"));
    model.setBank_type_id(cursor.getStringOrDefault("bank_type_id"));
    model.setEnd_time(cursor.getStringOrDefault("end_time"));
    model.setOpen_way(cursor.getStringOrDefault("open_way"));
    model.setMsg_number(cursor.getStringOrDefault("msg_number"));
    model.setIs_sign(cursor.getStringOrDefault("is_sign"));
    model.setFollow_number(cursor.getStringOrDefault("follow_number"));
    model.setOrder_number(cursor.getStringOrDefault("order_number"));
    model.setDingyue_number(cursor.getStringOrDefault("dingyue_number"));
    model.setCollection_count(cursor.getStringOrDefault("collection_count"));
    model.setToken(cursor.getStringOrDefault("token"));
    model.setIs_pay_password(cursor.getStringOrDefault("is_pay_password"));
    model.setCustomer_service_tel(cursor.getStringOrDefault("customer_service_tel"));
    model.setOccupation(cursor.getStringOrDefault("occupation"));
    // This is the last of the 58 columns, matching the final entry of ALL_COLUMN_PROPERTIES and
    // the final insert placeholder.
    model.setOccupationMsg(cursor.getStringOrDefault("occupationMsg"));
  }

  /**
   * Gives DBFlow an empty UserInfo for loadFromCursor to fill, using UserInfo's no-argument
   * constructor.
   */
  @Override
  public final UserInfo newInstance() {
    return new UserInfo();
  }
}
