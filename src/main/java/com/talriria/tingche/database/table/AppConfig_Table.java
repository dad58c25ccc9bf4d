/*
 * Maps the AppConfig model onto a single SQLite table named AppConfig through the DBFlow
 * ModelAdapter contract. Static Property handles name each of the 39 columns for query building,
 * and fixed SQL strings create the table and insert, update or delete rows. The bind methods copy
 * model values into statement slots or ContentValues, and loadFromCursor copies them back into a
 * model that newInstance supplies. Five nested config objects are stored as TEXT through converter
 * instances that this adapter owns. The column order in ALL_COLUMN_PROPERTIES, the CREATE and
 * INSERT texts and the bind methods is the same throughout, and it must stay that way, because
 * statement slots are matched purely by position.
 */
package com.talriria.tingche.database.table;

import android.content.ContentValues;

import com.talriria.tingche.database.bean.AdConfig;
import com.talriria.tingche.database.bean.FootableConfig;
import com.talriria.tingche.database.bean.ShareConfig;
import com.talriria.tingche.database.bean.VipConfig;
import com.talriria.tingche.database.bean.VipConfigXf;
import com.talriria.tingche.database.typeconverter.AdConfigConverter;
import com.talriria.tingche.database.typeconverter.FooterConfigConverter;
import com.talriria.tingche.database.typeconverter.ShareConfigConverter;
import com.talriria.tingche.database.typeconverter.VipConfigConverter;
import com.talriria.tingche.database.typeconverter.VipConfigXfConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Adapter for AppConfig rows, keyed by the integer id column. It holds no per-row state, only the
 * shared converter instances, so one adapter can serve every AppConfig read and write.
 */
public final class AppConfig_Table extends ModelAdapter<AppConfig> {
  /**
   * Column handles like this one are used to build typed where clauses and projections, as
   * getPrimaryConditionClause does with id.eq(...); each handle's string must match the column
   * name in getCreationQuery exactly.
   */
  public static final Property<Integer> id = new Property<Integer>(AppConfig.class, "id");

  public static final Property<String> serve_tp = new Property<String>(AppConfig.class, "serve_tp");

  public static final Property<String> serve_tp_get = new Property<String>(AppConfig.class, "serve_tp_get");

  public static final Property<String> serve_zl = new Property<String>(AppConfig.class, "serve_zl");

  public static final Property<String> serve_zl_get = new Property<String>(AppConfig.class, "serve_zl_get");

  public static final Property<String> serve_yp = new Property<String>(AppConfig.class, "serve_yp");

  public static final Property<String> serve_yp_get = new Property<String>(AppConfig.class, "serve_yp_get");

  public static final Property<String> api_url = new Property<String>(AppConfig.class, "api_url");

  public static final Property<String> status = new Property<String>(AppConfig.class, "status");

  public static final Property<String> version_code = new Property<String>(AppConfig.class, "version_code");

  public static final Property<String> api_version = new Property<String>(AppConfig.class, "api_version");

  public static final Property<String> kefu_tel = new Property<String>(AppConfig.class, "kefu_tel");

  public static final Property<String> tingche_status = new Property<String>(AppConfig.class, "tingche_status");

  public static final Property<String> tingche_status_msg = new Property<String>(AppConfig.class, "tingche_status_msg");

  public static final Property<String> wap_h5_url = new Property<String>(AppConfig.class, "wap_h5_url");

  public static final Property<String> anti_leech = new Property<String>(AppConfig.class, "anti_leech");

  public static final Property<String> is_share_switch = new Property<String>(AppConfig.class, "is_share_switch");

  /**
   * The three time columns are declared INTEGER in the table and are bound with bindLong and read
   * with getIntOrDefault, unlike the neighbouring columns, which are TEXT.
   */
  public static final Property<Integer> ad_time = new Property<Integer>(AppConfig.class, "ad_time");

  public static final Property<Integer> popup_time = new Property<Integer>(AppConfig.class, "popup_time");

  public static final Property<Integer> comment_time = new Property<Integer>(AppConfig.class, "comment_time");

  public static final Property<String> exchange_money = new Property<String>(AppConfig.class, "exchange_money");

  public static final Property<String> exchange_copywriting = new Property<String>(AppConfig.class, "exchange_copywriting");

  /**
   * A converted column: the model holds an AdConfig object, but the table stores a TEXT value. The
   * getter below supplies the converter only when a query needs it.
   */
  public static final TypeConvertedProperty<String, AdConfig> adConfig = new TypeConvertedProperty<String, AdConfig>(AppConfig.class, "adConfig", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // The static property cannot reach an instance field directly, so it asks FlowManager
          // for the registered adapter of the model class, casts it to this type and returns that
          // adapter's converter. It therefore depends on this class being the adapter registered
          // for AppConfig.
          return ((AppConfig_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterAdConfigConverter;
        }
      });

  public static final TypeConvertedProperty<String, VipConfig> vipConfig = new TypeConvertedProperty<String, VipConfig>(AppConfig.class, "vipConfig", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((AppConfig_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterVipConfigConverter;
        }
      });

  public static final TypeConvertedProperty<String, VipConfigXf> vipConfigXf = new TypeConvertedProperty<String, VipConfigXf>(AppConfig.class, "vipConfigXf", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((AppConfig_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterVipConfigXfConverter;
        }
      });

  /**
   * The column and property are named footable, but the value is converted by
   * FooterConfigConverter, the same converter that the insert, update and load paths use for this
   * column.
   */
  public static final TypeConvertedProperty<String, FootableConfig> footable = new TypeConvertedProperty<String, FootableConfig>(AppConfig.class, "footable", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((AppConfig_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterFooterConfigConverter;
        }
      });

  public static final TypeConvertedProperty<String, ShareConfig> share = new TypeConvertedProperty<String, ShareConfig>(AppConfig.class, "share", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((AppConfig_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterShareConfigConverter;
        }
      });

  public static final Property<String> occupation = new Property<String>(AppConfig.class, "occupation");

  public static final Property<String> copy_data = new Property<String>(AppConfig.class, "copy_data");

  public static final Property<String> ad_android_appid = new Property<String>(AppConfig.class, "ad_android_appid");

  public static final Property<String> ad_android_banner = new Property<String>(AppConfig.class, "ad_android_banner");

  public static final Property<String> ad_android_information = new Property<String>(AppConfig.class, "ad_android_information");

  public static final Property<String> ad_android_insert = new Property<String>(AppConfig.class, "ad_android_insert");

  public static final Property<String> ad_android_open = new Property<String>(AppConfig.class, "ad_android_open");

  public static final Property<String> ad_start_img = new Property<String>(AppConfig.class, "ad_start_img");

  public static final Property<String> ad_start_url = new Property<String>(AppConfig.class, "ad_start_url");

  public static final Property<String> ad_start_popup = new Property<String>(AppConfig.class, "ad_start_popup");

  public static final Property<String> rules = new Property<String>(AppConfig.class, "rules");

  public static final Property<String> is_huawei_pay = new Property<String>(AppConfig.class, "is_huawei_pay");

  /**
   * Holds all 39 column handles, in the same order as the CREATE TABLE column list and the INSERT
   * placeholders. getAllColumnProperties hands out this same array, so code that changes its
   * elements changes the result for every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, serve_tp, serve_tp_get, serve_zl, serve_zl_get, serve_yp, serve_yp_get, api_url, status, version_code, api_version, kefu_tel, tingche_status, tingche_status_msg, wap_h5_url, anti_leech, is_share_switch, ad_time, popup_time, comment_time, exchange_money, exchange_copywriting, adConfig, vipConfig, vipConfigXf, footable, share, occupation, copy_data, ad_android_appid, ad_android_banner, ad_android_information, ad_android_insert, ad_android_open, ad_start_img, ad_start_url, ad_start_popup, rules, is_huawei_pay};

  /**
   * The converters are instance fields. The static TypeConvertedProperty getters and the bind and
   * load methods below all read these same objects.
   */
  private final AdConfigConverter typeConverterAdConfigConverter = new AdConfigConverter();

  private final VipConfigConverter typeConverterVipConfigConverter = new VipConfigConverter();

  private final VipConfigXfConverter typeConverterVipConfigXfConverter = new VipConfigXfConverter();

  private final FooterConfigConverter typeConverterFooterConfigConverter = new FooterConfigConverter();

  private final ShareConfigConverter typeConverterShareConfigConverter = new ShareConfigConverter();

  /**
   * The database definition passed to the superclass ties this adapter to the database that owns
   * the AppConfig table.
   */
  public AppConfig_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AppConfig> getModelClass() {
    return AppConfig.class;
  }

  @Override
  public final String getTableName() {
    // The name is wrapped in backticks, the same quoting that the SQL strings and ContentValues
    // keys use.
    return "`AppConfig`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Callers may pass a bare or a quoted column name: quoteIfNeeded turns status into `status`,
    // so both forms reach the same case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Each case compares against the backtick-quoted form, so matching is exact and
    // case-sensitive; for example, Status becomes `Status` and falls through to the default
    // branch.
    switch (columnName) {
      case "`status`": {
        return status;
      }
      case "`is_huawei_pay`": {
        return is_huawei_pay;
      }
      case "`occupation`": {
        return occupation;
      }
      case "`serve_tp`": {
        return serve_tp;
      }
      case "`serve_yp`": {
        return serve_yp;
      }
      case "`serve_zl`": {
        return serve_zl;
      }
      case "`serve_tp_get`": {
        return serve_tp_get;
      }
      case "`serve_yp_get`": {
        return serve_yp_get;
      }
      case "`rules`": {
        return rules;
      }
      case "`share`": {
        return share;
      }
      case "`ad_android_banner`": {
        return ad_android_banner;
      }
      case "`exchange_money`": {
        return exchange_money;
      }
      case "`copy_data`": {
        return copy_data;
      }
      case "`exchange_copywriting`": {
        return exchange_copywriting;
      }
      case "`ad_android_appid`": {
        return ad_android_appid;
      }
      case "`serve_zl_get`": {
        return serve_zl_get;
      }
      case "`api_url`": {
        return api_url;
      }
      case "`wap_h5_url`": {
        return wap_h5_url;
      }
      case "`tingche_status`": {
        return tingche_status;
      }
      case "`version_code`": {
        return version_code;
      }
      case "`ad_start_img`": {
        return ad_start_img;
      }
      case "`ad_start_url`": {
        return ad_start_url;
      }
      case "`adConfig`": {
        return adConfig;
      }
      case "`id`": {
        return id;
      }
      case "`is_share_switch`": {
        return is_share_switch;
      }
      case "`popup_time`": {
        return popup_time;
      }
      case "`ad_android_insert`": {
        return ad_android_insert;
      }
      case "`vipConfigXf`": {
        return vipConfigXf;
      }
      case "`api_version`": {
        return api_version;
      }
      case "`ad_time`": {
        return ad_time;
      }
      case "`ad_android_information`": {
        return ad_android_information;
      }
      case "`vipConfig`": {
        return vipConfig;
      }
      case "`tingche_status_msg`": {
        return tingche_status_msg;
      }
      case "`ad_start_popup`": {
        return ad_start_popup;
      }
      case "`anti_leech`": {
        return anti_leech;
      }
      case "`kefu_tel`": {
        return kefu_tel;
      }
      case "`comment_time`": {
        return comment_time;
      }
      case "`footable`": {
        return footable;
      }
      case "`ad_android_open`": {
        return ad_android_open;
      }
      // Any name that is not one of the 39 columns fails loudly instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means that running this again on an existing database leaves the table and its
    // rows alone. Adding a column here therefore does not change a table that already exists. The
    // primary key is the id column, and id carries no AUTOINCREMENT clause.
    return "CREATE TABLE IF NOT EXISTS `AppConfig`(`id` INTEGER, `serve_tp` TEXT, `serve_tp_get` TEXT, `serve_zl` TEXT, `serve_zl_get` TEXT, `serve_yp` TEXT, `serve_yp_get` TEXT, `api_url` TEXT, `status` TEXT, `version_code` TEXT, `api_version` TEXT, `kefu_tel` TEXT, `tingche_status` TEXT, `tingche_status_msg` TEXT, `wap_h5_url` TEXT, `anti_leech` TEXT, `is_share_switch` TEXT, `ad_time` INTEGER, `popup_time` INTEGER, `comment_time` INTEGER, `exchange_money` TEXT, `exchange_copywriting` TEXT, `adConfig` TEXT, `vipConfig` TEXT, `vipConfigXf` TEXT, `footable` TEXT, `share` TEXT, `occupation` TEXT, `copy_data` TEXT, `ad_android_appid` TEXT, `ad_android_banner` TEXT, `ad_android_information` TEXT, `ad_android_insert` TEXT, `ad_android_open` TEXT, `ad_start_img` TEXT, `ad_start_url` TEXT, `ad_start_popup` TEXT, `rules` TEXT, `is_huawei_pay` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // It has 39 placeholders, one per column, in the same order as bindToInsertStatement fills
    // them. The id is inserted explicitly, so an insert whose id already has a row breaks the
    // primary key constraint.
    return "INSERT INTO `AppConfig`(`id`,`serve_tp`,`serve_tp_get`,`serve_zl`,`serve_zl_get`,`serve_yp`,`serve_yp_get`,`api_url`,`status`,`version_code`,`api_version`,`kefu_tel`,`tingche_status`,`tingche_status_msg`,`wap_h5_url`,`anti_leech`,`is_share_switch`,`ad_time`,`popup_time`,`comment_time`,`exchange_money`,`exchange_copywriting`,`adConfig`,`vipConfig`,`vipConfigXf`,`footable`,`share`,`occupation`,`copy_data`,`ad_android_appid`,`ad_android_banner`,`ad_android_information`,`ad_android_insert`,`ad_android_open`,`ad_start_img`,`ad_start_url`,`ad_start_popup`,`rules`,`is_huawei_pay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // It sets all 39 columns, id included, and then uses a 40th placeholder for the WHERE id
    // match. The row is found by the id bound last and rewritten with the same id bound first.
    return "UPDATE `AppConfig` SET `id`=?,`serve_tp`=?,`serve_tp_get`=?,`serve_zl`=?,`serve_zl_get`=?,`serve_yp`=?,`serve_yp_get`=?,`api_url`=?,`status`=?,`version_code`=?,`api_version`=?,`kefu_tel`=?,`tingche_status`=?,`tingche_status_msg`=?,`wap_h5_url`=?,`anti_leech`=?,`is_share_switch`=?,`ad_time`=?,`popup_time`=?,`comment_time`=?,`exchange_money`=?,`exchange_copywriting`=?,`adConfig`=?,`vipConfig`=?,`vipConfigXf`=?,`footable`=?,`share`=?,`occupation`=?,`copy_data`=?,`ad_android_appid`=?,`ad_android_banner`=?,`ad_android_information`=?,`ad_android_insert`=?,`ad_android_open`=?,`ad_start_img`=?,`ad_start_url`=?,`ad_start_popup`=?,`rules`=?,`is_huawei_pay`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Rows are deleted by primary key only, so the one placeholder takes the model's id.
    return "DELETE FROM `AppConfig` WHERE `id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppConfig model,
      int start) {
    // Slots are offset by start, so the caller can place these 39 values after its own. With start
    // 0, id goes to slot 1 and the last column to slot 39; with start 5, they go to slots 6 and
    // 44.
    statement.bindLong(start + 1, model.id);
    // bindStringOrNull writes SQL NULL when the getter returns null, so unset text fields are
    // stored as NULL rather than as a literal string.
    statement.bindStringOrNull(start + 2, model.getServe_tp());
    statement.bindStringOrNull(start + 3, model.getServe_tp_get());
    statement.bindStringOrNull(start + 4, model.getServe_zl());
    statement.bindStringOrNull(start + 5, model.getServe_zl_get());
    statement.bindStringOrNull(start + 6, model.getServe_yp());
    statement.bindStringOrNull(start + 7, model.getServe_yp_get());
    statement.bindStringOrNull(start + 8, model.getApi_url());
    statement.bindStringOrNull(start + 9, model.getStatus());
    statement.bindStringOrNull(start + 10, model.getVersion_code());
    statement.bindStringOrNull(start + 11, model.getApi_version());
    statement.bindStringOrNull(start + 12, model.getKefu_tel());
    statement.bindStringOrNull(start + 13, model.getTingche_status());
    statement.bindStringOrNull(start + 14, model.getTingche_status_msg());
    statement.bindStringOrNull(start + 15, model.getWap_h5_url());
    statement.bindStringOrNull(start + 16, model.getAnti_leech());
    statement.bindStringOrNull(start + 17, model.getIs_share_switch());
    // The time values are bound as longs, matching their INTEGER column type.
    statement.bindLong(start + 18, model.getAd_time());
    statement.bindLong(start + 19, model.getPopup_time());
    statement.bindLong(start + 20, model.getComment_time());
    statement.bindStringOrNull(start + 21, model.getExchange_money());
    statement.bindStringOrNull(start + 22, model.getExchange_copywriting());
    // The converter is consulted only for a non-null AdConfig, so it never receives null on the
    // write path. A missing object is stored as NULL; any other object is stored as whatever text
    // getDBValue returns.
    statement.bindStringOrNull(start + 23, model.getAdConfig() != null ? typeConverterAdConfigConverter.getDBValue(model.getAdConfig()) : null);
    statement.bindStringOrNull(start + 24, model.getVipConfig() != null ? typeConverterVipConfigConverter.getDBValue(model.getVipConfig()) : null);
    statement.bindStringOrNull(start + 25, model.getVipConfigXf() != null ? typeConverterVipConfigXfConverter.getDBValue(model.getVipConfigXf()) : null);
    statement.bindStringOrNull(start + 26, model.getFootable() != null ? typeConverterFooterConfigConverter.getDBValue(model.getFootable()) : null);
    statement.bindStringOrNull(start + 27, model.getShare() != null ? typeConverterShareConfigConverter.getDBValue(model.getShare()) : null);
    statement.bindStringOrNull(start + 28, model.getOccupation());
    statement.bindStringOrNull(start + 29, model.getCopy_data());
    statement.bindStringOrNull(start + 30, model.getAd_android_appid());
    statement.bindStringOrNull(start + 31, model.getAd_android_banner());
    statement.bindStringOrNull(start + 32, model.getAd_android_information());
    statement.bindStringOrNull(start + 33, model.getAd_android_insert());
    statement.bindStringOrNull(start + 34, model.getAd_android_open());
    statement.bindStringOrNull(start + 35, model.getAd_start_img());
    statement.bindStringOrNull(start + 36, model.getAd_start_url());
    statement.bindStringOrNull(start + 37, model.getAd_start_popup());
    statement.bindStringOrNull(start + 38, model.getRules());
    // This is the last of the 39 positions. Any new column needs a slot here and the matching
    // placeholder in getCompiledStatementQuery, or later values shift onto the wrong columns.
    statement.bindStringOrNull(start + 39, model.getIs_huawei_pay());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AppConfig model) {
    // Keys carry the same backtick quoting as the SQL strings. Unlike the statement binding, this
    // path uses column names rather than positions, so order does not matter here.
    values.put("`id`", Integer.valueOf(model.id));
    values.put("`serve_tp`", model.getServe_tp());
    values.put("`serve_tp_get`", model.getServe_tp_get());
    values.put("`serve_zl`", model.getServe_zl());
    values.put("`serve_zl_get`", model.getServe_zl_get());
    values.put("`serve_yp`", model.getServe_yp());
    values.put("`serve_yp_get`", model.getServe_yp_get());
    values.put("`api_url`", model.getApi_url());
    values.put("`status`", model.getStatus());
    values.put("`version_code`", model.getVersion_code());
    values.put("`api_version`", model.getApi_version());
    values.put("`kefu_tel`", model.getKefu_tel());
    values.put("`tingche_status`", model.getTingche_status());
    values.put("`tingche_status_msg`", model.getTingche_status_msg());
    values.put("`wap_h5_url`", model.getWap_h5_url());
    values.put("`anti_leech`", model.getAnti_leech());
    values.put("`is_share_switch`", model.getIs_share_switch());
    values.put("`ad_time`", Integer.valueOf(model.getAd_time()));
    values.put("`popup_time`", Integer.valueOf(model.getPopup_time()));
    values.put("`comment_time`", Integer.valueOf(model.getComment_time()));
    values.put("`exchange_money`", model.getExchange_money());
    values.put("`exchange_copywriting`", model.getExchange_copywriting());
    // This follows the same null rule as the statement path: a null AdConfig puts a NULL value
    // under the key instead of calling the converter.
    values.put("`adConfig`", model.getAdConfig() != null ? typeConverterAdConfigConverter.getDBValue(model.getAdConfig()) : null);
    values.put("`vipConfig`", model.getVipConfig() != null ? typeConverterVipConfigConverter.getDBValue(model.getVipConfig()) : null);
    values.put("`vipConfigXf`", model.getVipConfigXf() != null ? typeConverterVipConfigXfConverter.getDBValue(model.getVipConfigXf()) : null);
    values.put("`footable`", model.getFootable() != null ? typeConverterFooterConfigConverter.getDBValue(model.getFootable()) : null);
    values.put("`share`", model.getShare() != null ? typeConverterShareConfigConverter.getDBValue(model.getShare()) : null);
    values.put("`occupation`", model.getOccupation());
    values.put("`copy_data`", model.getCopy_data());
    values.put("`ad_android_appid`", model.getAd_android_appid());
    values.put("`ad_android_banner`", model.getAd_android_banner());
    values.put("`ad_android_information`", model.getAd_android_information());
    values.put("`ad_android_insert`", model.getAd_android_insert());
    values.put("`ad_android_open`", model.getAd_android_open());
    values.put("`ad_start_img`", model.getAd_start_img());
    values.put("`ad_start_url`", model.getAd_start_url());
    values.put("`ad_start_popup`", model.getAd_start_popup());
    values.put("`rules`", model.getRules());
    values.put("`is_huawei_pay`", model.getIs_huawei_pay());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AppConfig model) {
    // There is no start offset here. The positions are fixed at 1 to 39 for the SET list, and they
    // follow the same order as the insert binding.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.getServe_tp());
    statement.bindStringOrNull(3, model.getServe_tp_get());
    statement.bindStringOrNull(4, model.getServe_zl());
    statement.bindStringOrNull(5, model.getServe_zl_get());
    statement.bindStringOrNull(6, model.getServe_yp());
    statement.bindStringOrNull(7, model.getServe_yp_get());
    statement.bindStringOrNull(8, model.getApi_url());
    statement.bindStringOrNull(9, model.getStatus());
    statement.bindStringOrNull(10, model.getVersion_code());
    statement.bindStringOrNull(11, model.getApi_version());
    statement.bindStringOrNull(12, model.getKefu_tel());
    statement.bindStringOrNull(13, model.getTingche_status());
    statement.bindStringOrNull(14, model.getTingche_status_msg());
    statement.bindStringOrNull(15, model.getWap_h5_url());
    statement.bindStringOrNull(16, model.getAnti_leech());
    statement.bindStringOrNull(17, model.getIs_share_switch());
    statement.bindLong(18, model.getAd_time());
    statement.bindLong(19, model.getPopup_time());
    statement.bindLong(20, model.getComment_time());
    statement.bindStringOrNull(21, model.getExchange_money());
    statement.bindStringOrNull(22, model.getExchange_copywriting());
    // A null nested object clears the column to NULL on update, so updating a model whose AdConfig
    // is unset erases any AdConfig text stored earlier in that row.
    statement.bindStringOrNull(23, model.getAdConfig() != null ? typeConverterAdConfigConverter.getDBValue(model.getAdConfig()) : null);
    statement.bindStringOrNull(24, model.getVipConfig() != null ? typeConverterVipConfigConverter.getDBValue(model.getVipConfig()) : null);
    statement.bindStringOrNull(25, model.getVipConfigXf() != null ? typeConverterVipConfigXfConverter.getDBValue(model.getVipConfigXf()) : null);
    statement.bindStringOrNull(26, model.getFootable() != null ? typeConverterFooterConfigConverter.getDBValue(model.getFootable()) : null);
    statement.bindStringOrNull(27, model.getShare() != null ? typeConverterShareConfigConverter.getDBValue(model.getShare()) : null);
    statement.bindStringOrNull(28, model.getOccupation());
    statement.bindStringOrNull(29, model.getCopy_data());
    statement.bindStringOrNull(30, model.getAd_android_appid());
    statement.bindStringOrNull(31, model.getAd_android_banner());
    statement.bindStringOrNull(32, model.getAd_android_information());
    statement.bindStringOrNull(33, model.getAd_android_insert());
    statement.bindStringOrNull(34, model.getAd_android_open());
    statement.bindStringOrNull(35, model.getAd_start_img());
    statement.bindStringOrNull(36, model.getAd_start_url());
    statement.bindStringOrNull(37, model.getAd_start_popup());
    statement.bindStringOrNull(38, model.getRules());
    statement.bindStringOrNull(39, model.getIs_huawei_pay());
    // The 40th slot feeds WHERE id=?. If it is left out, the statement runs with an unbound key
    // and matches no row by this id.
    statement.bindLong(40, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AppConfig model) {
    // Only the key is needed to remove the row; the other fields of the model are ignored.
    statement.bindLong(1, model.id);
  }

  @Override
  public final boolean exists(AppConfig model, DatabaseWrapper wrapper) {
    // This counts the rows whose id equals the model's id and uses hasData on that query to
    // produce the boolean. It reuses getPrimaryConditionClause, so the existence check and the
    // primary key clause always test the same column.
    return SQLite.selectCountOf()
    .from(AppConfig.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppConfig model) {
    // Reads are done by column name, not position, so a cursor from a projection or a differently
    // ordered select still loads correctly. The OrDefault readers give a default value when the
    // column is absent from the cursor or holds NULL.
    model.id = cursor.getIntOrDefault("id");
    model.setServe_tp(cursor.getStringOrDefault("serve_tp"));
    model.setServe_tp_get(cursor.getStringOrDefault("serve_tp_get"));
    model.setServe_zl(cursor.getStringOrDefault("serve_zl"));
    model.setServe_zl_get(cursor.getStringOrDefault("serve_zl_get"));
    model.setServe_yp(cursor.getStringOrDefault("serve_yp"));
    model.setServe_yp_get(cursor.getStringOrDefault("serve_yp_get"));
    model.setApi_url(cursor.getStringOrDefault("api_url"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setVersion_code(cursor.getStringOrDefault("version_code"));
    model.setApi_version(cursor.getStringOrDefault("api_version"));
    model.setKefu_tel(cursor.getStringOrDefault("kefu_tel"));
    model.setTingche_status(cursor.getStringOrDefault("tingche_status"));
    model.setTingche_status_msg(cursor.getStringOrDefault("tingche_status_msg"));
    model.setWap_h5_url(cursor.getStringOrDefault("wap_h5_url"));
    model.setAnti_leech(cursor.getStringOrDefault("anti_leech"));
    model.setIs_share_switch(cursor.getStringOrDefault("is_share_switch"));
    // A NULL or missing time column reads back as the int default of getIntOrDefault, not as a
    // null.
    model.setAd_time(cursor.getIntOrDefault("ad_time"));
    model.setPopup_time(cursor.getIntOrDefault("popup_time"));
    model.setComment_time(cursor.getIntOrDefault("comment_time"));
    model.setExchange_money(cursor.getStringOrDefault("exchange_money"));
    model.setExchange_copywriting(cursor.getStringOrDefault("exchange_copywriting"));
    // getColumnIndex returns -1 when the cursor lacks this column, for example after a select that
    // left it out.
    int index_adConfig = cursor.getColumnIndex("adConfig");
    // The string is decoded only when the column exists and is not NULL; otherwise the else branch
    // runs.
    if(index_adConfig != -1 && !cursor.isNull(index_adConfig)) {
      model.setAdConfig(typeConverterAdConfigConverter.getModelValue(cursor.getString(index_adConfig)));
    } else {
      // A missing or NULL column is still passed through the converter as getModelValue(null). The
      // converter, not this adapter, decides whether the model then holds null or some fallback
      // object.
      model.setAdConfig(typeConverterAdConfigConverter.getModelValue(null));
    }
    int index_vipConfig = cursor.getColumnIndex("vipConfig");
    if(index_vipConfig != -1 && !cursor.isNull(index_vipConfig)) {
      model.setVipConfig(typeConverterVipConfigConverter.getModelValue(cursor.getString(index_vipConfig)));
    } else {
      model.setVipConfig(typeConverterVipConfigConverter.getModelValue(null));
    }
    int index_vipConfigXf = cursor.getColumnIndex("vipConfigXf");
    if(index_vipConfigXf != -1 && !cursor.isNull(index_vipConfigXf)) {
      model.setVipConfigXf(typeConverterVipConfigXfConverter.getModelValue(cursor.getString(index_vipConfigXf)));
    } else {
      model.setVipConfigXf(typeConverterVipConfigXfConverter.getModelValue(null));
    }
    int index_footable = cursor.getColumnIndex("footable");
    if(index_footable != -1 && !cursor.isNull(index_footable)) {
      model.setFootable(typeConverterFooterConfigConverter.getModelValue(cursor.getString(index_footable)));
    } else {
      model.setFootable(typeConverterFooterConfigConverter.getModelValue(null));
    }
    int index_share = cursor.getColumnIndex("share");
    if(index_share != -1 && !cursor.isNull(index_share)) {
      model.setShare(typeConverterShareConfigConverter.getModelValue(cursor.getString(index_share)));
    } else {
      model.setShare(typeConverterShareConfigConverter.getModelValue(null));
    }
    // After the five converted columns, plain text columns resume. They follow the same by-name
    // default rule as the fields above.
    model.setOccupation(cursor.getStringOrDefault("occupation"));
    model.setCopy_data(cursor.getStringOrDefault("copy_data"));
    model.setAd_android_appid(cursor.getStringOrDefault("ad_android_appid"));
    model.setAd_android_banner(cursor.getStringOrDefault("ad_android_banner"));
    model.setAd_android_information(cursor.getStringOrDefault("ad_android_information"));
    model.setAd_android_insert(cursor.getStringOrDefault("ad_android_insert"));
    model.setAd_android_open(cursor.getStringOrDefault("ad_android_open"));
    model.setAd_start_img(cursor.getStringOrDefault("ad_start_img"));
    model.setAd_start_url(cursor.getStringOrDefault("ad_start_url"));
    model.setAd_start_popup(cursor.getStringOrDefault("ad_start_popup"));
    model.setRules(cursor.getStringOrDefault("rules"));
    model.setIs_huawei_pay(cursor.getStringOrDefault("is_huawei_pay"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AppConfig model) {
    // The clause matches on id alone, which is the single primary key column. exists builds its
    // query from this clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final AppConfig newInstance() {
    // This gives an empty model for loading. Every field that loadFromCursor sets is overwritten,
    // but any field it does not touch keeps the value AppConfig's constructor gives it.
    return new AppConfig();
  }
}
